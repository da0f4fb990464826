// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		if (this instanceof EntityBlock && !state.m_60713_(newState.m_60734_())) { level.removeBlockEntity(pos); }
	}
	public boolean m_7278_(BlockState state) { return false; }
	public static class Properties {
		boolean collision = true;
		boolean requiresTool;
		FluidState fluid = FluidState.EMPTY;
		public static Properties of() { return new Properties(); }
		/**
		 * In this stub only collision is cleared; Minecraft's also stops the block occluding.
		 */
		public Properties noCollission() { collision = false; return this; }
		public Properties requiresCorrectToolForDrops() { requiresTool = true; return this; }
		public Properties fluid(FluidState fluid) {
			this.fluid = fluid;
			return noCollission();
		}
	}
}
