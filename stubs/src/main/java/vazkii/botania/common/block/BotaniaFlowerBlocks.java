// Stand-in for Botania's BotaniaFlowerBlocks.
package vazkii.botania.common.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import vazkii.botania.common.block.flower.*;
import vazkii.botania.common.block.flower.generating.*;
import vazkii.botania.xplat.*;

public final class BotaniaFlowerBlocks {
	public static final Block hydroangeas = new SpecialFlowerBlock(Properties.of(), () -> BotaniaFlowerBlocks.HYDROANGEAS);
	public static final Block endoflame = new SpecialFlowerBlock(Properties.of(), () -> BotaniaFlowerBlocks.ENDOFLAME);
	public static final Block thermalily = new SpecialFlowerBlock(Properties.of(), () -> BotaniaFlowerBlocks.THERMALILY);
	public static final BlockEntityType<HydroangeasBlockEntity> HYDROANGEAS =
			XplatAbstractions.INSTANCE.createBlockEntityType(HydroangeasBlockEntity::new, hydroangeas);
	public static final BlockEntityType<EndoflameBlockEntity> ENDOFLAME =
			XplatAbstractions.INSTANCE.createBlockEntityType(EndoflameBlockEntity::new, endoflame);
	public static final BlockEntityType<ThermalilyBlockEntity> THERMALILY =
			XplatAbstractions.INSTANCE.createBlockEntityType(ThermalilyBlockEntity::new, thermalily);
}
