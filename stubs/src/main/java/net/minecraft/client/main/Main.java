// Stand-in for Minecraft's client main: loads the mods, prints what they registered, then plays a small world.
package net.minecraft.client.main;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.api.CuriosApi;
import vazkii.botania.common.block.BotaniaFlowerBlocks;

public final class Main {
	public static void main(String[] args) throws Exception {
		ModList.load();
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.CREATIVE_MODE_TAB))
			registry.getKeys().stream().filter(id -> id.getNamespace().equals("rainbow_lotus")).forEach(id -> System.out.println("registered " + registry + " " + id));
		Registries.CREATIVE_MODE_TAB.getKeys().forEach(id -> System.out.println("tab " + id + ": " + Registries.CREATIVE_MODE_TAB.getValue(id).getDisplayItems()));
		var level = new ServerLevel(Level.OVERWORLD);
		var flower = new BlockPos(0, 64, 0);
		level.setBlock(flower.below(), Blocks.STONE.defaultBlockState());
		level.setBlock(flower, BotaniaFlowerBlocks.hydroangeas.defaultBlockState());
		var player = new ServerPlayer(level);
		player.setPos(0.5, 64, 1.5);
		level.m_7967_(player);
		var petal = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbow_lotus:eternal_petal")), 2);
		player.setItemInHand(petal);
		System.out.println("petal " + petal.getTooltipLines(player, TooltipFlag.NORMAL) + " on a Hydroangeas: " + player.useItemOn(flower, Direction.UP) + ", left " + petal.getCount());
		var crown = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbow_lotus:immortal_bloom_crown")));
		CuriosApi.getCuriosInventory(player).resolve().orElseThrow().setEquippedCurio("head", 0, crown);
		for (int tick = 0; tick < 40; tick++) level.tick();
		System.out.println("after 40 ticks with the crown: " + player.messages + ", effects " + player.getActiveEffects().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.getEffect())).toList()
				+ ", crown " + crown.getTooltipLines(player, TooltipFlag.NORMAL) + ", flower mana " + ((vazkii.botania.api.block_entity.GeneratingFlowerBlockEntity) level.m_7702_(flower)).getMana());
	}
}
