// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
	public int selected;
	public Inventory(Player player) { super(41); }
	/**
	 * Int slot indexes, unlike Minecraft's byte slots with armor at 100.
	 */
	public ListTag save(ListTag list) {
		for (int i = 0; i < getContainerSize(); i++) {
			if (!getItem(i).isEmpty()) {
				var tag = getItem(i).m_41739_(new CompoundTag());
				tag.putInt("Slot", i);
				list.add(tag);
			}
		}
		return list;
	}
	public void load(ListTag list) {
		clearContent();
		for (Tag tag : list) setItem(((CompoundTag) tag).getInt("Slot"), ItemStack.m_41712_((CompoundTag) tag));
	}
}
