/*
 * Checks the mod loaded on a dedicated server with Avaritia disabled. Expected: no crate block,
 * the disabled message in the log, a tab without the crate, and no wand HUD capability on a placed
 * Irisotos.
 */
package com.example.rainbowlotus;

import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import com.example.rainbowlotus.flower.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import vazkii.botania.api.*;

/** A dedicated server without Avaritia. */
class NoAvaritiaServerTest extends TestHost {
	NoAvaritiaServerTest() throws Exception {
	}

	@BeforeAll
	static void settings() {
		System.setProperty("forge.disabledMods", "avaritia");
		System.setProperty("forge.dist", "DEDICATED_SERVER");
	}

	@Test
	void withoutAvaritiaTheCrateIsAbsent() {
		assertFalse(ForgeRegistries.BLOCKS.getKeys().contains(id("dire_crafty_crate")));
		assertTrue(LOG.toString().contains("Avaritia not found - Dire Crafty Crate disabled."));
		assertEquals(List.of("irisotos", "eternal_petal", "immortal_bloom_crown"), tabItems());
	}

	@Test
	void aDedicatedServerAttachesNoWandHud() {
		BlockEntity irisotos = place(POS, ModFlowerBlocks.IRISOTOS.get());
		assertFalse(irisotos.getCapability(BotaniaForgeClientCapabilities.WAND_HUD, null).isPresent());
	}
}
