// Stand-in for Botania's Endoflame.
package vazkii.botania.common.block.flower.generating;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import vazkii.botania.api.block_entity.*;
import vazkii.botania.common.block.*;

public class EndoflameBlockEntity extends GeneratingFlowerBlockEntity {
	public EndoflameBlockEntity(BlockPos pos, BlockState state) { super(BotaniaFlowerBlocks.ENDOFLAME, pos, state); }
	public void tickFlower() {
		super.tickFlower();
		// Gains mana every server tick, while Botania's burns dropped fuel items.
		if (!f_58857_.f_46443_) addMana(1);
	}
	public int getMaxMana() { return 300; }
	public int getColor() { return 0x785000; }
}
