// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class Containers {
	/**
	 * One entity at the centre; the game scatters random pieces.
	 */
	public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
		if (!stack.isEmpty()) level.m_7967_(new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.m_41620_(stack.getCount())));
	}
	public static void dropContents(Level level, BlockPos pos, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) { m_18992_(level, pos.x(), pos.y(), pos.z(), container.m_8020_(i)); }
	}
}
