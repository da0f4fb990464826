/*
 * Registers the crown's mob effect, a beneficial effect with no behaviour of its own. CrownEffects
 * gives and removes every entry of EFFECTS, so any effect added here becomes a crown effect too.
 */
package com.example.rainbowlotus.item;

import com.example.rainbowlotus.RainbowLotus;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMobEffects {

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, RainbowLotus.MOD_ID);

    public static final RegistryObject<MobEffect> IMMORTAL_BLOOM = EFFECTS.register("immortal_bloom",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xF7A8E0) {
            });

    private ModMobEffects() {
    }
}
