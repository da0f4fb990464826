// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record UseOnContext(Player player, BlockPos pos, Direction face) {
	public Player m_43723_() { return player; }
	public Level m_43725_() { return player.level(); }
	public BlockPos m_8083_() { return pos; }
	/**
	 * Always the main hand, unlike Minecraft's used hand.
	 */
	public ItemStack m_43722_() { return player.getMainHandItem(); }
}
