package com.example.rainbowlotus.compat.avaritia;

import com.mojang.logging.LogUtils;

import committee.nova.mods.avaritia.common.crafting.recipe.ITierCraftingRecipe;
import committee.nova.mods.avaritia.init.registry.ModRecipeTypes;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

import vazkii.botania.common.item.BotaniaItems;

/**
 * Avaritia recipe access for the Dire Crafty Crate.
 *
 * The grid is an {@link IItemHandler} of {@link #TOTAL_SLOTS} slots (the
 * crate's own inventory, see {@link DireCraftyCrateBlockEntity}): the first
 * {@link #GRID_SLOTS} slots are the 9x9 crafting grid, the last one is the
 * output slot. Botania placeholder items in the grid are hidden from recipe
 * matching and remainder calculation.
 */
public final class DireCrateRecipes {

	private static final Logger LOGGER = LogUtils.getLogger();

	/** Width and height of the crafting grid. */
	public static final int GRID_SIZE = 9;
	public static final int GRID_SLOTS = GRID_SIZE * GRID_SIZE;
	/** The single crafting result slot (read-only in {@link DireCraftyCrateBlockEntity}). */
	public static final int OUTPUT_SLOT = GRID_SLOTS;
	public static final int TOTAL_SLOTS = GRID_SLOTS + 1;

	/** Highest Avaritia recipe tier this crate crafts. */
	public static final int EXTREME_TIER = 4;

	/** Finds an Avaritia tier crafting recipe that matches the grid with
	 * placeholders hidden. Returns {@code null} on the client, when the output
	 * slot is occupied, when the grid holds no ingredient or when nothing
	 * matches. Logs a warning if the placeholder count changes while matching. */
	public static ITierCraftingRecipe findMatch(Level level, IItemHandler handler) {
		if (level == null || level.f_46443_) {
			return null;
		}
		// A pending result blocks matching, so only one result is produced at a time.
		if (!handler.getStackInSlot(OUTPUT_SLOT).m_41619_()) {
			return null;
		}
		// Placeholders appear as empty slots in this view.
		IItemHandler mirror = gridViewWithoutPlaceholders(handler);
		boolean hasIngredient = false;
		// Also reads the output slot, which is empty at this point.
		for (int i = 0; i < mirror.getSlots(); i++) {
			if (!mirror.getStackInSlot(i).m_41619_()) {
				hasIngredient = true;
				break;
			}
		}
		if (!hasIngredient) {
			return null;
		}
		// Counted on the real handler before matching and compared in the finally block.
		int placeholdersIn = countPlaceholders(handler);
		RecipeType<ITierCraftingRecipe> type = (RecipeType<ITierCraftingRecipe>) ModRecipeTypes.CRAFTING_TABLE_RECIPE.get();
		List<ITierCraftingRecipe> all = level.m_7465_().m_44013_(type);
		try {
			for (ITierCraftingRecipe recipe : all) {
				// Recipes with a required tier must be exactly tier 4; others may be up to tier 4.
				if (recipe.hasRequiredTier() ? recipe.getTier() != EXTREME_TIER
						: recipe.getTier() > EXTREME_TIER) {
					continue;
				}
				if (recipe.matches(mirror)) {
					// The first matching recipe in list order wins.
					return recipe;
				}
			}
			return null;
		} finally {
			int placeholdersOut = countPlaceholders(handler);
			if (placeholdersOut != placeholdersIn) {
				LOGGER.warn(
						"[RainbowLotus] Dire crate grid changed during recipe matching: placeholders in={} out={} | {}",
						placeholdersIn, placeholdersOut, describe(handler));
			}
		}
	}

	/** Read-only view of the handler in which the grid slots that held a
	 * placeholder when the view was created appear empty. Insert and extract
	 * throw {@link UnsupportedOperationException}. */
	private static IItemHandler gridViewWithoutPlaceholders(IItemHandler real) {
		// Hidden slots are fixed when the view is created. A later placeholder change in the real
		// handler is not reflected.
		boolean[] hidden = new boolean[GRID_SLOTS];
		for (int i = 0; i < GRID_SLOTS; i++) {
			hidden[i] = isPlaceholder(real.getStackInSlot(i));
		}
		return new IItemHandler() {
			@Override
			public int getSlots() {
				return real.getSlots();
			}

			@Override
			public ItemStack getStackInSlot(int slot) {
				// Slots from GRID_SLOTS upward, including the output slot, pass straight through.
				return slot < GRID_SLOTS && hidden[slot] ? ItemStack.f_41583_ : real.getStackInSlot(slot);
			}

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				// Recipe code given this view must not modify the grid.
				throw new UnsupportedOperationException("grid view is read-only (insertItem slot=" + slot + ")");
			}

			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate) {
				throw new UnsupportedOperationException("grid view is read-only (extractItem slot=" + slot + ")");
			}

			@Override
			public int getSlotLimit(int slot) { return real.getSlotLimit(slot); }
			@Override
			public boolean isItemValid(int slot, ItemStack stack) { return real.isItemValid(slot, stack); }
		};
	}

	/** Counts the placeholder items in the grid slots. */
	public static int countPlaceholders(IItemHandler handler) {
		int n = 0;
		for (int i = 0; i < GRID_SLOTS; i++) {
			if (isPlaceholder(handler.getStackInSlot(i))) {
				n++;
			}
		}
		return n;
	}

	/** Placeholders are recognised by item, regardless of NBT. */
	public static boolean isPlaceholder(ItemStack stack) {
		// An empty stack is never a placeholder.
		return !stack.m_41619_() && stack.m_150930_(BotaniaItems.placeholder);
	}

	private static String describe(IItemHandler handler) {
		StringBuilder sb = new StringBuilder("[");
		int rawNonEmpty = 0;
		for (int i = 0; i < GRID_SLOTS; i++) {
			ItemStack s = handler.getStackInSlot(i);
			if (s.m_41619_()) {
				continue;
			}
			rawNonEmpty++;
			if (sb.length() > 1) sb.append(' ');
			sb.append(i).append(':');
			ResourceLocation id = ForgeRegistries.ITEMS.getKey(s.m_41720_());
			sb.append(id).append('x').append(s.m_41613_());
		}
		sb.append("] rawNonEmpty=").append(rawNonEmpty);
		return sb.toString();
	}

	/** Assembled result stack for the given handler. The caller copies it
	 * before splitting it into output stacks. */
	public static ItemStack assemble(ITierCraftingRecipe recipe, IItemHandler handler) {
		return recipe.assemble(handler);
	}

	/** Per-slot remaining items the recipe reports for the grid with
	 * placeholders hidden. */
	public static NonNullList<ItemStack> remainingItems(ITierCraftingRecipe recipe, IItemHandler handler) {
		// A fresh view, so it hides the placeholders present when the remainders are computed.
		return recipe.getRemainingItems(gridViewWithoutPlaceholders(handler));
	}

	private DireCrateRecipes() {}
}
