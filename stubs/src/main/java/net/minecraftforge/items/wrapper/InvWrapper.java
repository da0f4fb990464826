// Stand-in for Forge's InvWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class InvWrapper implements IItemHandler {
	Container inv;
	public InvWrapper(Container inv) { this.inv = inv; }
	protected int slot(int i) { return i; }
	protected boolean canInsert(int i, ItemStack stack) { return inv.m_7013_(slot(i), stack); }
	protected boolean canExtract(int i, ItemStack stack) { return true; }
	public int getSlots() { return inv.getContainerSize(); }
	public ItemStack getStackInSlot(int i) { return inv.m_8020_(slot(i)); }
	public ItemStack insertItem(int i, ItemStack stack, boolean simulate) {
		var there = getStackInSlot(i);
		if (stack.isEmpty() || !canInsert(i, stack) || !there.isEmpty() && !ItemStack.isSameItemSameTags(there, stack)) return stack;
		int moved = Math.min(stack.getCount(), Math.min(stack.m_41741_(), getSlotLimit(i)) - there.getCount());
		if (moved <= 0) return stack;
		if (!simulate) {
			inv.m_6836_(slot(i), stack.m_255036_(there.getCount() + moved));
			inv.m_6596_();
		}
		return stack.m_255036_(stack.getCount() - moved);
	}
	public ItemStack extractItem(int i, int amount, boolean simulate) {
		var there = getStackInSlot(i);
		if (amount <= 0 || there.isEmpty() || !canExtract(i, there)) return ItemStack.f_41583_;
		int taken = Math.min(amount, there.getCount());
		// Forge's wrapper also marks the container changed after a real removal, which this stub
		// does not.
		return simulate ? there.m_255036_(taken) : inv.removeItem(slot(i), taken);
	}
	public int getSlotLimit(int i) { return inv.m_6893_(); }
	public boolean isItemValid(int i, ItemStack stack) { return inv.m_7013_(slot(i), stack); }
}
