// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.item.*;

public interface Container {
	int getContainerSize();
	ItemStack m_8020_(int slot);
	void m_6836_(int slot, ItemStack stack);
	void m_6211_();
	default int m_6893_() { return 64; }
	default boolean m_7013_(int slot, ItemStack stack) { return true; }
	/**
	 * A no-op default here, where the game's Container leaves this abstract.
	 */
	default void m_6596_() { }
	default ItemStack getItem(int slot) { return m_8020_(slot); }
	default void setItem(int slot, ItemStack stack) { m_6836_(slot, stack); }
	default void clearContent() { m_6211_(); }
	default ItemStack removeItem(int slot, int count) {
		var stack = m_8020_(slot);
		var taken = stack.m_41620_(count);
		if (stack.isEmpty()) m_6836_(slot, ItemStack.f_41583_);
		m_6596_();
		return taken;
	}
	default ItemStack removeItemNoUpdate(int slot) {
		var stack = m_8020_(slot);
		m_6836_(slot, ItemStack.f_41583_);
		return stack;
	}
}
