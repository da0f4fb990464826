// Stand-in for Avaritia's ModRecipeTypes.
package committee.nova.mods.avaritia.init.registry;

import committee.nova.mods.avaritia.common.crafting.recipe.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;
import net.minecraftforge.registries.*;

public final class ModRecipeTypes {
	public static final RegistryObject<RecipeType<ITierCraftingRecipe>> CRAFTING_TABLE_RECIPE =
			new RegistryObject<>(new ResourceLocation("avaritia", "crafting_table_recipe"), new RecipeType<>("avaritia:crafting_table_recipe"));
}
