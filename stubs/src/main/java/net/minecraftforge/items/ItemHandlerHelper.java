// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.world.item.*;

public final class ItemHandlerHelper {
	/**
	 * A null handler throws here, while Forge returns the stack.
	 */
	public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < handler.getSlots() && !stack.isEmpty(); i++) {
				if (pass == 1 || ItemStack.isSameItemSameTags(handler.getStackInSlot(i), stack)) stack = handler.insertItem(i, stack, simulate);
			}
		}
		return stack;
	}
}
