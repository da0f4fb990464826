// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;
import net.minecraftforge.items.wrapper.*;

public class SimpleContainer implements Container {
	NonNullList<ItemStack> items;
	public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }
	public NonNullList<ItemStack> getItems() { return items; }
	public int getContainerSize() { return items.size(); }
	public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
	public void m_6836_(int slot, ItemStack stack) {
		items.set(slot, stack);
		// Reaches the interface's no-op default, while the game's SimpleContainer notifies its
		// listeners.
		m_6596_();
	}
	public void m_6211_() { items.replaceAll(stack -> ItemStack.f_41583_); }
	public ItemStack m_19173_(ItemStack stack) { return ItemHandlerHelper.insertItemStacked(new InvWrapper(this), stack.copy(), false); }
	public boolean m_19183_(ItemStack stack) {
		return ItemHandlerHelper.insertItemStacked(new InvWrapper(this), stack.copy(), true).getCount() < stack.getCount();
	}
}
