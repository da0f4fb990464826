// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

/**
 * Unlike Minecraft, effects carry no attribute modifiers here.
 */
public final class MobEffects {
	public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.HARMFUL, 0xCEFFFF);
	public static final MobEffect MOVEMENT_SPEED = new MobEffect(MobEffectCategory.BENEFICIAL, 0x33EBFF);
	public static final MobEffect POISON = new MobEffect(MobEffectCategory.HARMFUL, 0x87A363);
	public static final MobEffect REGENERATION = new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB);
}
