// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;

public class RecipeManager {
	private final List<Recipe<?>> recipes = new ArrayList<>();
	public void replaceRecipes(Iterable<? extends Recipe<?>> loaded) {
		recipes.clear();
		loaded.forEach(recipes::add);
	}
	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
		return recipes.stream().filter(r -> r.getType() == type).map(r -> (T) r).toList();
	}
}
