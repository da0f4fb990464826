// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	Item item;
	int count;
	CompoundTag tag;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public static ItemStack m_41712_(CompoundTag saved) {
		var item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.getString("id")));
		if (item == null) return f_41583_;
		// Count is read and written as an int, unlike Minecraft's byte.
		var stack = new ItemStack(item, saved.getInt("Count"));
		if (saved.contains("tag", CompoundTag.TAG_COMPOUND)) stack.tag = saved.getCompound("tag").copy();
		return stack;
	}
	public CompoundTag m_41739_(CompoundTag saved) {
		saved.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
		saved.putInt("Count", count);
		if (tag != null) saved.put("tag", tag.copy());
		return saved;
	}
	public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && Objects.equals(a.tag, b.tag); }
	public boolean isEmpty() { return item == null || count <= 0; }
	/**
	 * Empty stacks give null here, unlike Minecraft, which gives air.
	 */
	public Item getItem() { return isEmpty() ? null : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void shrink(int n) { count -= n; }
	public boolean m_150930_(Item other) { return getItem() == other; }
	public int m_41741_() { return isEmpty() ? 64 : item.properties.maxStackSize; }
	public boolean m_41782_() { return !isEmpty() && tag != null; }
	public CompoundTag m_41783_() { return tag; }
	public CompoundTag getOrCreateTag() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}
	public ItemStack copy() {
		if (isEmpty()) return f_41583_;
		var copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.copy();
		return copy;
	}
	public ItemStack m_255036_(int n) {
		var copy = copy();
		if (!copy.isEmpty()) copy.count = n;
		return copy.isEmpty() ? f_41583_ : copy;
	}
	public ItemStack m_41620_(int n) {
		int taken = Math.min(n, getCount());
		var part = m_255036_(taken);
		shrink(taken);
		return part;
	}
	public boolean isEdible() { return !isEmpty() && item.isEdible(); }
	public ItemStack finishUsingItem(Level level, LivingEntity entity) { return isEmpty() ? this : item.finishUsingItem(this, level, entity); }
	/**
	 * Custom display names in the tag are ignored, unlike Minecraft.
	 */
	public Component m_41786_() { return Component.m_237115_(isEmpty() ? "block.minecraft.air" : item.getDescriptionId()); }
	/**
	 * No Forge ItemTooltipEvent and no enchantment or advanced lines, unlike Minecraft.
	 */
	public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
		var lines = new ArrayList<>(List.of(m_41786_()));
		if (!isEmpty()) item.m_7373_(this, player == null ? null : player.level(), lines, flag);
		return lines;
	}
	public boolean m_41619_() { return isEmpty(); }
	public Item m_41720_() { return getItem(); }
	public int m_41613_() { return getCount(); }
	public void m_41774_(int n) { shrink(n); }
	public ItemStack m_41777_() { return copy(); }
	public String toString() { return getCount() + " " + (isEmpty() ? "air" : ForgeRegistries.ITEMS.getKey(item)); }
}
