// Stand-in for Avaritia's ITierCraftingRecipe.
package committee.nova.mods.avaritia.common.crafting.recipe;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraftforge.items.*;

public interface ITierCraftingRecipe extends Recipe<Container> {
	int getTier();
	boolean hasRequiredTier();
	boolean matches(IItemHandler grid);
	ItemStack assemble(IItemHandler grid);
	NonNullList<ItemStack> getRemainingItems(IItemHandler grid);
}
