// Stand-in for Minecraft's PotionItem (one item a potion).
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
	List<MobEffectInstance> effects;
	public PotionItem(Properties properties, List<MobEffectInstance> effects) {
		super(properties.stacksTo(1));
		this.effects = effects;
	}
	/**
	 * No glass bottle is returned, unlike Minecraft.
	 */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return consume(effects, stack, entity); }
}
