// Stand-in for Botania's XplatAbstractions.
package vazkii.botania.xplat;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * A class here, while Botania's is an interface loaded per platform.
 */
public class XplatAbstractions {
	public static final XplatAbstractions INSTANCE = new XplatAbstractions();
	public <T extends BlockEntity> BlockEntityType<T> createBlockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
		return new BlockEntityType<>(factory, Set.of(blocks));
	}
}
