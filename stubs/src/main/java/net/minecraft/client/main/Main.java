// Stand-in for Minecraft's client main.
package net.minecraft.client.main;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.api.CuriosApi;
import vazkii.botania.common.block.BotaniaFlowerBlocks;

public final class Main {
	/**
	 * Runs a fixed script that prints registry entries, a petal use and curio results after 40
	 * ticks, instead of starting the game client.
	 */
	public static void main(String[] args) throws Exception {
		ModList.load();
		for (var registry : ModList.REGISTRIES)
			registry.getKeys().stream().filter(id -> id.getNamespace().equals("rainbow_lotus")).forEach(id -> System.out.println(registry + " " + id));
		Registries.CREATIVE_MODE_TAB.getKeys().forEach(id -> System.out.println("tab " + id + ": " + Registries.CREATIVE_MODE_TAB.getValue(id).getDisplayItems()));
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		BlockPos flower = new BlockPos(0, 64, 0);
		level.setBlock(flower, BotaniaFlowerBlocks.hydroangeas.defaultBlockState());
		ServerPlayer player = new ServerPlayer(level);
		level.m_7967_(player);
		player.setItemInHand(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbow_lotus:eternal_petal"))));
		System.out.println("petal on a Hydroangeas: " + player.useItemOn(flower, Direction.UP));
		ItemStack crown = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbow_lotus:immortal_bloom_crown")));
		CuriosApi.getCuriosInventory(player).resolve().orElseThrow().setEquippedCurio("head", 0, crown);
		for (int tick = 0; tick < 40; tick++) level.tick();
		System.out.println("40 ticks later: " + player.messages + " " + crown.getTooltipLines(player, TooltipFlag.NORMAL) + ", effects " + player.getActiveEffects().size());
	}
}
