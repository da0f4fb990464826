// Stand-in for Botania's BotaniaItems.
package vazkii.botania.common.item;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
import vazkii.botania.common.item.brew.*;

public final class BotaniaItems {
	public static final Item placeholder = register("placeholder", new Item(new Item.Properties()));
	public static final Item twigWand = register("twig_wand", new WandOfTheForestItem(new Item.Properties().stacksTo(1)));
	public static final Item brewVial = register("brew_vial",
			new BaseBrewItem(new Item.Properties().stacksTo(1), List.of(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1800, 1))));
	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("botania", name), item);
		return item;
	}
}
