// Stand-in for Avaritia's shaped table recipe.
package committee.nova.mods.avaritia.common.crafting.recipe;

import java.util.*;
import committee.nova.mods.avaritia.init.registry.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraftforge.items.*;

public record ShapedTableCraftingRecipe(int tier, boolean requiresTier, List<List<Item>> pattern, ItemStack result) implements ITierCraftingRecipe {
	private static final int SIZE = 9;
	public RecipeType<?> getType() { return ModRecipeTypes.CRAFTING_TABLE_RECIPE.get(); }
	public int getTier() { return tier; }
	public boolean hasRequiredTier() { return requiresTier; }
	public boolean matches(IItemHandler grid) {
		int height = pattern.size();
		int width = pattern.get(0).size();
		for (int dy = 0; dy + height <= SIZE; dy++) {
			for (int dx = 0; dx + width <= SIZE; dx++) { if (matchesAt(grid, dx, dy)) return true; }
		}
		return false;
	}
	private boolean matchesAt(IItemHandler grid, int dx, int dy) {
		for (int row = 0; row < SIZE; row++) {
			for (int col = 0; col < SIZE; col++) {
				int r = row - dy;
				int c = col - dx;
				var wanted = r >= 0 && r < pattern.size() && c >= 0 && c < pattern.get(r).size() ? pattern.get(r).get(c) : null;
				var there = grid.getStackInSlot(row * SIZE + col);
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
