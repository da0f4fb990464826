package com.example.rainbowlotus;

import static com.example.rainbowlotus.TestHost.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import java.util.*;
import com.example.rainbowlotus.flower.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import vazkii.botania.api.*;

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
                TestHost.tabItems());
    }

    @Test
    void aDedicatedServerAttachesNoWandHud() {
        BlockEntity irisotos = TestHost.place(TestHost.world(), new BlockPos(0, 64, 0), ModFlowerBlocks.IRISOTOS.get());
        assertFalse(irisotos.getCapability(BotaniaForgeClientCapabilities.WAND_HUD, null).isPresent());
    }
}
