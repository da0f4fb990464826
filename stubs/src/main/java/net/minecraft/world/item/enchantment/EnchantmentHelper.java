// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
	/**
	 * Non-players never count, unlike Minecraft, which checks any wearer's helmet.
	 */
	public static boolean m_44934_(LivingEntity entity) {
		var head = entity instanceof Player player ? player.getInventory().getItem(39) : ItemStack.f_41583_;
		return head.m_41782_() && head.m_41783_().getList("Enchantments", CompoundTag.TAG_COMPOUND).stream()
				.anyMatch(tag -> ((CompoundTag) tag).getString("id").equals("minecraft:aqua_affinity"));
	}
}
