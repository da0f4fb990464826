// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block block) {
	public Block m_60734_() { return block; }
	public boolean m_60713_(Block other) { return block == other; }
	public FluidState m_60819_() { return block.properties().fluid; }
	public boolean requiresCorrectToolForDrops() { return block.properties().requiresTool; }
	/**
	 * Only a full cube or nothing here; Minecraft blocks can have partial shapes.
	 */
	public VoxelShape m_60742_(Level level, BlockPos pos, CollisionContext context) {
		return block.properties().collision ? Shapes.block() : Shapes.empty();
	}
}
