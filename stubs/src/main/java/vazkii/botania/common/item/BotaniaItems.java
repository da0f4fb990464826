// Stand-in for Botania's BotaniaItems.
package vazkii.botania.common.item;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import vazkii.botania.api.*;
import net.minecraftforge.registries.*;

public final class BotaniaItems {
	public static final Item placeholder = register("placeholder", new Item(new Item.Properties()));
	public static final Item twigWand = register("twig_wand", new Item(new Item.Properties().stacksTo(1)) {
		public InteractionResult useOn(UseOnContext context) {
			var blockEntity = context.m_43725_().m_7702_(context.m_8083_());
			if (blockEntity == null) return InteractionResult.PASS;
			// Only makes the Wandable call, while Botania's wand also binds spreaders and flowers.
			return blockEntity.getCapability(BotaniaForgeCapabilities.WANDABLE, context.face()).resolve()
					.map(w -> w.onUsedByWand(context.m_43723_(), context.m_43722_(), context.face()) ? InteractionResult.SUCCESS : InteractionResult.PASS)
					.orElse(InteractionResult.PASS);
		}
	});
	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("botania", name), item);
		return item;
	}
}
