// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class ContainerHelper {
	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items) {
		var list = new ListTag();
		for (int i = 0; i < items.size(); i++) {
			if (!items.get(i).isEmpty()) {
				var item = items.get(i).m_41739_(new CompoundTag());
				// Stored as an int here; the game stores Slot as a byte.
				item.putInt("Slot", i);
				list.add(item);
			}
		}
		tag.put("Items", list);
		return tag;
	}
	public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
		var list = tag.getList("Items", CompoundTag.TAG_COMPOUND);
		for (int i = 0; i < list.size(); i++) {
			int slot = list.m_128728_(i).getInt("Slot");
			if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.m_41712_(list.m_128728_(i)));
		}
	}
}
