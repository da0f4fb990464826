// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public final class Items {
	public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
	public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
	public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().craftRemainder(BUCKET)));
	/**
	 * No absorption, unlike Minecraft's golden apple.
	 */
	public static final Item GOLDEN_APPLE = register("golden_apple", new Item(new Item.Properties().food(List.of(new MobEffectInstance(MobEffects.REGENERATION, 100, 1)))));
	public static final Item SWIFTNESS_POTION = register("potion", new PotionItem(new Item.Properties(), List.of(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600, 0))));
	public static final Item POISON_POTION = register("poison_potion", new PotionItem(new Item.Properties(), List.of(new MobEffectInstance(MobEffects.POISON, 900, 0))));
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(new Item.Properties().stacksTo(1)) {
		// Correct for any block that needs a tool, with no tier check, unlike Minecraft.
		public boolean isCorrectToolForDrops(BlockState state) { return state.requiresCorrectToolForDrops(); }
	});
	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
		return item;
	}
}
