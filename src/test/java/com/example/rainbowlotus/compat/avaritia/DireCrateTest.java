/*
 * Runs with Avaritia present and checks registration, the tab order with the crate last, crafting
 * through the crate, and its wand HUD. Each test gets a fresh crate one block above POS. The
 * recipe list holds one shaped table recipe: a diamond then a water bucket in one row makes two
 * golden apples.
 */
package com.example.rainbowlotus.compat.avaritia;

import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import com.example.rainbowlotus.*;
import committee.nova.mods.avaritia.common.crafting.recipe.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import vazkii.botania.common.item.*;

/** Loading and the tab with Avaritia, and the Dire crate and its HUD. */
class DireCrateTest extends TestHost {
	/**
	 * Field initialisers run after TestHost's constructor, so the level and its floor already
	 * exist when the crate is placed.
	 */
	final DireCraftyCrateBlockEntity crate = place(POS.above(), DireCrateRegistry.BLOCK.get());

	DireCrateTest() throws Exception {
		// Replacing the recipes leaves exactly this one, so only this grid can craft.
		level.m_7465_().replaceRecipes(List.of(new ShapedTableCraftingRecipe(4, false,
				List.of(List.of(Items.DIAMOND, Items.WATER_BUCKET)), new ItemStack(Items.GOLDEN_APPLE, 2))));
	}

	@Test
	void registersItsBlocksEntitiesItemsEffectAndTab() {
		for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ITEMS)) {
			assertTrue(registry.getKeys().containsAll(List.of(id("irisotos"), id("dire_crafty_crate"))));
		}
		assertNotNull(Registries.CREATIVE_MODE_TAB.getValue(id("rainbow_lotus")));
		assertTrue(LOG.toString().contains("Avaritia found - Dire Crafty Crate enabled."));
	}

	@Test
	void tabListsTheModsItemsWithTheCrate() {
		assertEquals(List.of("irisotos", "eternal_petal", "immortal_bloom_crown", "dire_crafty_crate"), tabItems());
	}

	String takeBelow() {
		// The box spans the crate's column from the floor upward. Discarding what was found means
		// the next call sees only newly dropped items.
		var below = level.m_45976_(ItemEntity.class, new AABB(-1, 63, -1, 2, 67, 2));
		below.forEach(ItemEntity::discard);
		return below.stream().map(item -> item.getItem().toString()).toList().toString();
	}

	@Test
	void craftsAMatchingGridAndLetsTheResultOutBelowOneItemAtATime() {
		// The test expects two used slots after inserting two diamonds, so the handler is expected
		// to spread them one per slot.
		assertTrue(ItemHandlerHelper.insertItemStacked(crate.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().orElseThrow(), new ItemStack(Items.DIAMOND, 2), false).isEmpty());
		assertEquals(2, crate.countUsedGridSlots());
		tick(5);
		// The bucket overwrites slot 1's diamond, which completes the row with the diamond in slot
		// 0. Slot 9 holds an item the recipe doesn't use.
		crate.m_6836_(1, new ItemStack(Items.WATER_BUCKET));
		crate.m_6836_(9, new ItemStack(BotaniaItems.placeholder));
		tick(7);
		// After crafting only slot 9 is left, and the cooldown has already run one tick.
		assertEquals("{9:item.botania.placeholderx1}", crate.describeGrid());
		assertEquals(DireCraftyCrateBlockEntity.CRAFT_COOLDOWN_TICKS - 1, crate.getCooldown());
		// The two apples and then the bucket left over from the water bucket come out one item per
		// tick.
		assertEquals("[1 minecraft:golden_apple]", takeBelow());
		tick(1);
		assertEquals("[1 minecraft:golden_apple]", takeBelow());
		tick(1);
		assertEquals("[1 minecraft:bucket]", takeBelow());
		var loaded = DireCrateRegistry.TILE.get().create(POS.above(), crate.getBlockState());
		// A save and load must keep both the grid and the cooldown.
		loaded.load(crate.saveWithoutMetadata());
		assertEquals(crate.describeGrid() + crate.getCooldown(), loaded.describeGrid() + loaded.getCooldown());
		player.setItemInHand(new ItemStack(BotaniaItems.twigWand));
		// Using the wand on the crate drops the leftover placeholder below.
		player.useItemOn(POS.above(), Direction.UP);
		assertEquals("[1 botania:placeholder]", takeBelow());
	}

	@Test
	void wandHudShowsTheGridOutputAndCooldown() {
		crate.m_6836_(0, new ItemStack(Items.DIAMOND));
		crate.m_6836_(1, new ItemStack(Items.WATER_BUCKET));
		tick(11);
		// After 11 ticks the HUD is expected to show an empty 81-slot grid with 30 ticks of
		// cooldown, then an arrow and a golden apple.
		assertEquals(List.of("Dire Crafty Crate", "0/81 · cooldown 30", ">", "1 minecraft:golden_apple", "1"), hud(player, POS.above()));
	}
}
