/*
 * Base for the tests. Each test instance sends standard error into a shared log, loads the mods,
 * lays a stone floor and adds a player standing on it. Helpers place blocks, run world ticks, read
 * the creative tab's item paths, and collect the texts the wand HUD draws.
 */
package com.example.rainbowlotus;

import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;
import vazkii.botania.client.gui.*;
import vazkii.botania.common.item.*;

/** Loads the mod as the stand-in host does, keeping its log, and gives each test a small world and a player. */
public abstract class TestHost {
	/**
	 * LOG is static and never cleared, so output from every load in the run accumulates. Tests
	 * therefore only check that it contains a substring.
	 */
	public static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	protected static final BlockPos POS = new BlockPos(0, 64, 0);
	protected final ServerLevel level = new ServerLevel(Level.OVERWORLD);
	protected final ServerPlayer player = new ServerPlayer(level);

	protected TestHost() throws Exception {
		// Autoflush writes each line into LOG as soon as it is printed.
		System.setErr(new PrintStream(LOG, true));
		ModList.load();
		// Lays a 17 × 17 stone floor at y 63, from -8 to 8 on both axes, under POS and the player.
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
		}
		// Puts the player at the centre of the block at POS, standing on the floor.
		player.setPos(0.5, 64, 0.5);
		level.m_7967_(player);
	}

	protected static ResourceLocation id(String path) {
		return new ResourceLocation(RainbowLotus.MOD_ID, path);
	}

	protected static List<String> tabItems() {
		return ModCreativeTab.RAINBOW_LOTUS.get().getDisplayItems().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.getItem()).getPath()).toList();
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}

	@SuppressWarnings("unchecked")
	protected <T> T place(BlockPos pos, Block block) {
		level.setBlock(pos, block.defaultBlockState());
		// The cast is unchecked, so a wrong expected type fails with a ClassCastException where
		// the caller uses the result.
		return (T) level.m_7702_(pos);
	}

	/** The texts that the wand HUD draws while the viewer holds the wand and looks at the block. */
	protected List<String> hud(Player viewer, BlockPos pos) {
		var gui = new GuiGraphics();
		// This replaces whatever the viewer was holding.
		viewer.setItemInHand(new ItemStack(BotaniaItems.twigWand));
		Minecraft.getInstance().player = viewer;
		Minecraft.getInstance().hitResult = pos;
		HUDHandler.onDrawScreenPost(gui, Minecraft.getInstance());
		// Fill entries carry no text, so only text entries are returned for comparison.
		return gui.drawn.stream().filter(drawn -> !drawn.kind().equals("fill")).map(GuiGraphics.Drawn::text).toList();
	}
}
