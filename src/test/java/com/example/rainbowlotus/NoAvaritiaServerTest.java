package com.example.rainbowlotus;

import static com.example.rainbowlotus.TestHost.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import java.util.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

/** A dedicated server without Avaritia. */
class NoAvaritiaServerTest {
    @BeforeAll
    static void load() {
        System.setProperty("forge.disabledMods", "avaritia");
        System.setProperty("forge.dist", "DEDICATED_SERVER");
        TestHost.load();
    }

    @Test
    void withoutAvaritiaTheCrateIsAbsent() {
        assertFalse(ForgeRegistries.BLOCKS.getKeys().contains(id("dire_crafty_crate")));
        assertFalse(ForgeRegistries.ITEMS.getKeys().contains(id("dire_crafty_crate")));
        assertTrue(ForgeRegistries.BLOCKS.getKeys().contains(id("irisotos")));
        assertTrue(TestHost.LOG.toString().contains("Avaritia not found - Dire Crafty Crate disabled."));
        assertEquals(List.of("irisotos", "eternal_petal", "immortal_bloom_crown"),
                ModCreativeTab.RAINBOW_LOTUS.get().getDisplayItems().stream().map(ItemStack::getItem)
                        .map(item -> ForgeRegistries.ITEMS.getKey(item).getPath()).toList());
    }
}
