// Stand-in for Botania's Wandable.
package vazkii.botania.api.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public interface Wandable {
	boolean onUsedByWand(Player player, ItemStack stack, Direction side);
}
