// Stand-in for Botania's open crate block.
package vazkii.botania.common.block;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import vazkii.botania.common.block.block_entity.*;

public abstract class OpenCrateBlock extends BaseEntityBlock {
	protected OpenCrateBlock(Properties properties) { super(properties); }
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof OpenCrateBlockEntity crate) {
			Containers.dropContents(level, pos, crate.getItemHandler());
		}
		super.m_6810_(state, level, pos, newState, isMoving);
	}
}
