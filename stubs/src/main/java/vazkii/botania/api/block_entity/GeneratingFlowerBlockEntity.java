// Stand-in for Botania's GeneratingFlowerBlockEntity.
package vazkii.botania.api.block_entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import vazkii.botania.api.internal.*;

public abstract class GeneratingFlowerBlockEntity extends BlockEntity {
	int mana;
	protected GeneratingFlowerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	public abstract int getMaxMana();
	public abstract int getColor();
	public int getMana() { return mana; }
	public void addMana(int amount) { mana = Math.min(getMaxMana(), mana + amount); }
	/**
	 * Does nothing here, whereas Botania's moves mana into the bound spreader.
	 */
	public void tickFlower() { }
	public void sync() { VanillaPacketDispatcher.dispatchTEToNearbyPlayers(this); }
	public void writeToPacketNBT(CompoundTag tag) { tag.putInt("mana", mana); }
	public void readFromPacketNBT(CompoundTag tag) { mana = tag.getInt("mana"); }
	protected void saveAdditional(CompoundTag tag) {
		super.saveAdditional(tag);
		writeToPacketNBT(tag);
	}
	public void load(CompoundTag tag) {
		super.load(tag);
		readFromPacketNBT(tag);
	}
	public CompoundTag getUpdateTag() {
		var tag = new CompoundTag();
		writeToPacketNBT(tag);
		return tag;
	}
}
