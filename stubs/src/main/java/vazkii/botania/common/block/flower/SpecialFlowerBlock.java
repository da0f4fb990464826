// Stand-in for Botania's special flower block.
package vazkii.botania.common.block.flower;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import vazkii.botania.api.block_entity.*;

/**
 * Extends Block here, while Botania's extends the vanilla FlowerBlock.
 */
public class SpecialFlowerBlock extends Block implements EntityBlock {
	Supplier<? extends BlockEntityType<?>> type;
	public SpecialFlowerBlock(Properties properties, Supplier<? extends BlockEntityType<?>> type) {
		super(properties.noCollission());
		this.type = type;
	}
	public BlockEntity m_142194_(BlockPos pos, BlockState state) { return type.get().create(pos, state); }
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> given) {
		return given == type.get() ? (l, pos, s, flower) -> ((GeneratingFlowerBlockEntity) flower).tickFlower() : null;
	}
}
