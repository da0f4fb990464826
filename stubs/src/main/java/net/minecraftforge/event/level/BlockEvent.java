// Stand-in for Forge's BlockEvent and its BreakEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
	private final Level level;
	private final BlockPos pos;
	private final BlockState state;
	public BlockEvent(Level level, BlockPos pos, BlockState state) {
		this.level = level;
		this.pos = pos;
		this.state = state;
	}
	public BlockState getState() { return state; }
	public static class BreakEvent extends BlockEvent {
		private final Player player;
		public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
			super(level, pos, state);
			this.player = player;
		}
		public Player getPlayer() { return player; }
	}
}
