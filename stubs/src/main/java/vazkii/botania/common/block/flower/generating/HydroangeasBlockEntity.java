// Stand-in for Botania's Hydroangeas.
package vazkii.botania.common.block.flower.generating;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import vazkii.botania.api.block_entity.*;
import vazkii.botania.common.block.*;

public class HydroangeasBlockEntity extends GeneratingFlowerBlockEntity {
	private int passiveDecayTicks;
	public HydroangeasBlockEntity(BlockPos pos, BlockState state) { super(BotaniaFlowerBlocks.HYDROANGEAS, pos, state); }
	public void tickFlower() {
		super.tickFlower();
		if (f_58857_.f_46443_) return;
		// Gains mana each tick without needing nearby water, unlike Botania's.
		addMana(1);
		if (++passiveDecayTicks > 72000) f_58857_.setBlock(f_58858_, Blocks.DEAD_BUSH.defaultBlockState());
	}
	public int getMaxMana() { return 150; }
	public int getColor() { return 0x532FE0; }
}
