// Stand-in for Botania's wand of the forest.
package vazkii.botania.common.item;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.entity.*;
import vazkii.botania.api.*;

public class WandOfTheForestItem extends Item {
	public WandOfTheForestItem(Properties properties) { super(properties); }
	public InteractionResult useOn(UseOnContext context) {
		BlockEntity blockEntity = context.m_43725_().m_7702_(context.m_8083_());
		if (blockEntity == null) return InteractionResult.PASS;
		return blockEntity.getCapability(BotaniaForgeCapabilities.WANDABLE, context.face()).resolve()
				.map(w -> w.onUsedByWand(context.m_43723_(), context.m_43722_(), context.face()) ? InteractionResult.SUCCESS : InteractionResult.PASS)
				.orElse(InteractionResult.PASS);
	}
}
