// Stand-in for Avaritia's shaped table recipe.
package committee.nova.mods.avaritia.common.crafting.recipe;

import java.util.*;
import committee.nova.mods.avaritia.init.registry.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraftforge.items.*;

public record ShapedTableCraftingRecipe(int tier, boolean requiresTier, List<List<Item>> pattern, ItemStack result) implements ITierCraftingRecipe {
	static final int SIZE = 9;
	public RecipeType<?> getType() { return ModRecipeTypes.CRAFTING_TABLE_RECIPE.get(); }
	public int getTier() { return tier; }
	public boolean hasRequiredTier() { return requiresTier; }
	/** The pattern from the grid's top left corner; every other grid slot empty. */
	public boolean matches(IItemHandler grid) {
		for (int r = 0; r < SIZE; r++) {
			for (int c = 0; c < SIZE; c++) {
				var wanted = r < pattern.size() && c < pattern.get(r).size() ? pattern.get(r).get(c) : null;
				var there = grid.getStackInSlot(r * SIZE + c);
				if (wanted == null ? !there.isEmpty() : !there.m_150930_(wanted)) return false;
			}
		}
		return true;
	}
	public ItemStack assemble(IItemHandler grid) { return result.copy(); }
	public NonNullList<ItemStack> getRemainingItems(IItemHandler grid) {
		var remaining = NonNullList.m_122780_(SIZE * SIZE, ItemStack.f_41583_);
		for (int i = 0; i < remaining.size(); i++) {
			var stack = grid.getStackInSlot(i);
			if (!stack.isEmpty()) remaining.set(i, stack.getItem().getCraftingRemainingItem(stack));
		}
		return remaining;
	}
}
