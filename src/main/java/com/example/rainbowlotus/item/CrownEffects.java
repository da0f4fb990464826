package com.example.rainbowlotus.item;

import com.example.rainbowlotus.mixin.CrownEffectInstanceAccessor;

import java.util.ArrayList;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.RegistryObject;

/**
 * The crown's mob effects. The crown's own instances are endless and ambient, so they can be told
 * apart from instances of the same effect given by anything else.
 */
public final class CrownEffects {
    private CrownEffects() {
    }

    private static boolean isCrowns(MobEffectInstance instance) {
        return instance.isInfiniteDuration() && instance.isAmbient()
                && ModMobEffects.EFFECTS.getEntries().stream().anyMatch(effect -> effect.get() == instance.getEffect());
    }

    private static MobEffectInstance hidden(MobEffectInstance instance) {
        return ((CrownEffectInstanceAccessor) instance).crown$getHiddenEffect();
    }

    private static boolean holdsCrowns(MobEffectInstance instance) {
        return instance != null && (isCrowns(instance) || holdsCrowns(hidden(instance)));
    }

    public static void applyAll(Player player) {
        for (RegistryObject<MobEffect> effect : ModMobEffects.EFFECTS.getEntries()) {
            var active = player.getEffect(effect.get());
            if (active == null || !holdsCrowns(active)) {
                player.addEffect(new MobEffectInstance(effect.get(), MobEffectInstance.INFINITE_DURATION, 0, true, false, true));
            }
        }
    }

    /** An endless instance is always on top. */
    public static void removeAll(Player player) {
        for (var active : new ArrayList<>(player.getActiveEffects())) {
            if (isCrowns(active)) {
                player.removeEffect(active.getEffect());
            }
        }
    }

    /**
     * Without a worn crown, the crown's instances hidden under another instance of the same effect
     * are dropped from under it, so they cannot come back when that instance ends.
     */
    public static void enforceHidden(Player player) {
        if (ImmortalBloomCrownItem.isWornBy(player) && player.isAlive()) {
            return;
        }
        for (var active : new ArrayList<>(player.getActiveEffects())) {
            if (!isCrowns(active) && holdsCrowns(active)) {
                player.removeEffect(active.getEffect());
                player.addEffect(withoutCrowns(active));
            }
        }
    }

    private static MobEffectInstance withoutCrowns(MobEffectInstance instance) {
        if (instance == null) {
            return null;
        }
        var rest = withoutCrowns(hidden(instance));
        return isCrowns(instance) ? rest
                : new MobEffectInstance(instance.getEffect(), instance.getDuration(), instance.getAmplifier(), instance.isAmbient(),
                        instance.isVisible(), instance.showIcon(), rest, instance.getFactorData());
    }
}
