// Stand-in for Botania's open crate entity, an exposed inventory.
package vazkii.botania.common.block.block_entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class OpenCrateBlockEntity extends BlockEntity implements WorldlyContainer {
	SimpleContainer itemHandler;
	protected OpenCrateBlockEntity(BlockEntityType<OpenCrateBlockEntity> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	protected abstract SimpleContainer createItemHandler();
	public SimpleContainer getItemHandler() {
		if (itemHandler == null) itemHandler = createItemHandler();
		return itemHandler;
	}
	public boolean canEject() {
		return f_58857_ != null && f_58857_.m_8055_(f_58858_.below()).m_60742_(f_58857_, f_58858_.below(), null).boxes().isEmpty();
	}
	public int getContainerSize() { return getItemHandler().getContainerSize(); }
	public ItemStack m_8020_(int slot) { return getItemHandler().m_8020_(slot); }
	public void m_6836_(int slot, ItemStack stack) { getItemHandler().m_6836_(slot, stack); }
	public ItemStack removeItem(int slot, int count) { return getItemHandler().removeItem(slot, count); }
	public void m_6211_() { getItemHandler().m_6211_(); }
	public boolean m_7013_(int slot, ItemStack stack) { return getItemHandler().m_7013_(slot, stack); }
	public void writePacketNBT(CompoundTag tag) { ContainerHelper.saveAllItems(tag, getItemHandler().getItems()); }
	/**
	 * This is abstract here, whereas Botania's base inventory entity reads the saved items itself.
	 */
	public abstract void readPacketNBT(CompoundTag tag);
	protected void saveAdditional(CompoundTag tag) {
		super.saveAdditional(tag);
		writePacketNBT(tag);
	}
	public void load(CompoundTag tag) {
		super.load(tag);
		readPacketNBT(tag);
	}
}
