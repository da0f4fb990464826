package com.example.rainbowlotus;

import static com.example.rainbowlotus.TestHost.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import java.util.*;
import com.example.rainbowlotus.item.*;
import net.minecraft.core.registries.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

/** J1 and J2 with Avaritia loaded. */
class LoadTest {
    @BeforeAll
    static void load() {
        TestHost.load();
    }

    @Test
    void registersBlocksEntitiesItemsEffectsAndTabUnderTheModId() {
        assertTrue(ForgeRegistries.BLOCKS.getKeys().containsAll(List.of(id("irisotos"), id("dire_crafty_crate"))));
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys().containsAll(List.of(id("irisotos"), id("dire_crafty_crate"))));
        assertTrue(ForgeRegistries.ITEMS.getKeys().containsAll(
                List.of(id("irisotos"), id("eternal_petal"), id("immortal_bloom_crown"), id("dire_crafty_crate"))));
        assertTrue(ForgeRegistries.MOB_EFFECTS.getKeys().contains(id("immortal_bloom")));
        assertTrue(Registries.CREATIVE_MODE_TAB.getKeys().contains(id("rainbow_lotus")));
        assertEquals(id("eternal_petal"), ForgeRegistries.ITEMS.getKey(ModItems.ETERNAL_PETAL.get()));
        assertEquals(1, ModItems.IMMORTAL_BLOOM_CROWN.get().getMaxStackSize());
        assertTrue(TestHost.LOG.toString().contains("Avaritia found - Dire Crafty Crate enabled."));
    }

    @Test
    void tabListsTheModsItemsWithTheCrate() {
        assertEquals(List.of("irisotos", "eternal_petal", "immortal_bloom_crown", "dire_crafty_crate"),
                TestHost.tabItems());
    }
}
