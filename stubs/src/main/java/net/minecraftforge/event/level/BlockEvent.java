// Stand-in for Forge's BlockEvent and its BreakEvent.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
	BlockState state;
	public BlockEvent(BlockState state) { this.state = state; }
	public BlockState getState() { return state; }
	public static class BreakEvent extends BlockEvent {
		Player player;
		public BreakEvent(BlockState state, Player player) {
			super(state);
			this.player = player;
		}
		public Player getPlayer() { return player; }
	}
}
