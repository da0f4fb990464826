// Stand-in for Botania's Thermalily.
package vazkii.botania.common.block.flower.generating;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import vazkii.botania.api.block_entity.*;
import vazkii.botania.common.block.*;

public class ThermalilyBlockEntity extends GeneratingFlowerBlockEntity {
	public ThermalilyBlockEntity(BlockPos pos, BlockState state) { super(BotaniaFlowerBlocks.THERMALILY, pos, state); }
	public void tickFlower() {
		super.tickFlower();
		// Gains mana every tick, while Botania's consumes lava.
		if (!f_58857_.f_46443_) addMana(1);
	}
	public int getMaxMana() { return 500; }
	public int getColor() { return 0xD03C00; }
}
