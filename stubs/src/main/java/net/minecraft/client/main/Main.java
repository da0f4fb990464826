// Stand-in for Minecraft's client main: loads the mods, prints what they registered, then plays a small world.
package net.minecraft.client.main;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.api.CuriosApi;
import vazkii.botania.client.gui.HUDHandler;
import vazkii.botania.common.block.BotaniaFlowerBlocks;
import vazkii.botania.common.item.BotaniaItems;

public final class Main {
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.CREATIVE_MODE_TAB))
			registry.getKeys().stream().filter(id -> id.getNamespace().equals("rainbow_lotus")).forEach(id -> System.out.println("registered " + registry + " " + id));
		for (CreativeModeTab tab : List.of(Registries.CREATIVE_MODE_TAB.getValue(new ResourceLocation("rainbow_lotus:rainbow_lotus"))))
			System.out.println("tab " + tab.getDisplayName() + ": " + tab.getDisplayItems());
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
		BlockPos hydroangeas = new BlockPos(0, 64, 0), irisotos = new BlockPos(2, 64, 0);
		level.setBlock(hydroangeas, BotaniaFlowerBlocks.hydroangeas.defaultBlockState());
		level.setBlock(new BlockPos(-2, 64, 0), BotaniaFlowerBlocks.endoflame.defaultBlockState());
		level.setBlock(irisotos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("rainbow_lotus:irisotos")).defaultBlockState());
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(0.5, 64, 2.5);
		level.m_7967_(player);
		ItemStack petal = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbow_lotus:eternal_petal")), 2);
		player.setItemInHand(petal);
		System.out.println("petal " + petal.getTooltipLines(player, TooltipFlag.NORMAL) + " on the Hydroangeas: " + player.useItemOn(hydroangeas, Direction.UP)
				+ ", on the Irisotos: " + player.useItemOn(irisotos, Direction.UP) + ", petals left " + petal.getCount() + ", player sees " + player.messages);
		ItemStack crown = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbow_lotus:immortal_bloom_crown")));
		CuriosApi.getCuriosInventory(player).resolve().orElseThrow().setEquippedCurio("head", 0, crown);
		for (int tick = 0; tick < 40; tick++) level.tick();
		System.out.println("crown worn 40 ticks: effects " + player.getActiveEffects().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.getEffect())).toList()
				+ ", tooltip " + crown.getTooltipLines(player, TooltipFlag.NORMAL));
		player.setItemInHand(new ItemStack(BotaniaItems.twigWand));
		Minecraft.getInstance().player = player;
		Minecraft.getInstance().hitResult = irisotos;
		GuiGraphics gui = new GuiGraphics();
		HUDHandler.onDrawScreenPost(gui, Minecraft.getInstance());
		gui.drawn.stream().filter(d -> !d.kind().equals("fill")).forEach(d -> System.out.println("wand HUD " + d.kind() + ": " + d.text()));
	}
}
