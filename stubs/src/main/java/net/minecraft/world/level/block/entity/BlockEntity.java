// Stand-in for Minecraft's BlockEntity with Forge's capabilities and persistent data.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;

public class BlockEntity {
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	BlockEntityType<?> type;
	BlockState blockState;
	Map<ResourceLocation, ICapabilityProvider> capabilities;
	CompoundTag persistentData;
	boolean removed;
	boolean capsValid = true;
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
		this.blockState = state;
		var event = new AttachCapabilitiesEvent<>(BlockEntity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return f_58858_; }
	public BlockState getBlockState() { return blockState; }
	public Level m_58904_() { return f_58857_; }
	public void setLevel(Level level) { f_58857_ = level; }
	public boolean m_58901_() { return removed; }
	public void setRemoved() {
		removed = true;
		invalidateCaps();
	}
	public void m_6596_() { }
	public CompoundTag getPersistentData() {
		if (persistentData == null) persistentData = new CompoundTag();
		return persistentData;
	}
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capsValid ? capabilities.values() : java.util.List.<ICapabilityProvider>of()) {
			var found = provider.getCapability(capability, side);
			if (found.isPresent()) return found;
		}
		return LazyOptional.empty();
	}
	public void invalidateCaps() { capsValid = false; }
	public void reviveCaps() { capsValid = true; }
	/**
	 * Only ForgeData is saved here, while Forge also saves attached capabilities under ForgeCaps
	 * and reads them back on load.
	 */
	protected void saveAdditional(CompoundTag tag) { if (persistentData != null) tag.put("ForgeData", persistentData.copy()); }
	public CompoundTag saveWithoutMetadata() {
		var tag = new CompoundTag();
		saveAdditional(tag);
		return tag;
	}
	public void load(CompoundTag tag) { if (tag.contains("ForgeData", CompoundTag.TAG_COMPOUND)) persistentData = tag.getCompound("ForgeData"); }
	/**
	 * Minecraft's default update tag is empty, but this stub sends the full saved data.
	 */
	public CompoundTag getUpdateTag() { return saveWithoutMetadata(); }
}
