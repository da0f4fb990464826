/*
 * Mixin accessor that lets code read the private hiddenEffect field of a MobEffectInstance; the
 * result is null when no hidden effect is stored.
 */
package com.example.rainbowlotus.mixin;

import net.minecraft.world.effect.MobEffectInstance;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes MobEffectInstance.hiddenEffect (private).
 */
@Mixin(MobEffectInstance.class)
public interface CrownEffectInstanceAccessor {
    @Accessor("hiddenEffect")
    @Nullable MobEffectInstance crown$getHiddenEffect();
}
