/*
 * Patches three points of LivingEntity for the crown. Finishing an item use goes through
 * CrownConsumption.finish. Every incoming effect instance first passes through
 * CrownConsumption.extendIncoming. Death experience goes through
 * CrownPassiveEffects.dropExperience. Tests expect a swiftness potion to last twice as long and a
 * wearer's kills to drop half again as much experience.
 */
package com.example.rainbowlotus.mixin;

import com.example.rainbowlotus.event.CrownConsumption;
import com.example.rainbowlotus.event.CrownPassiveEffects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LivingEntity.class)
public abstract class CrownLivingEntityMixin {

    @Shadow
    protected abstract void dropExperience();

    @Redirect(method = "completeUsingItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;finishUsingItem(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack rainbowLotus$finish(ItemStack stack, Level level, LivingEntity entity) {
        return CrownConsumption.finish(stack, level, entity);
    }

    /**
     * The argument is replaced at HEAD, so all of addEffect, including merging with an active
     * instance, works on the returned instance.
     */
    @ModifyVariable(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z",
            at = @At("HEAD"), argsOnly = true)
    private MobEffectInstance rainbowLotus$extend(MobEffectInstance effect) {
        return CrownConsumption.extendIncoming((LivingEntity) (Object) this, effect);
    }

    @Redirect(method = "dropAllDeathLoot", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;dropExperience()V"))
    private void rainbowLotus$dropExperience(LivingEntity victim, DamageSource source) {
        // source is the death loot method's own argument, captured after the redirected call's
        // receiver. The shadow method is passed as a callback so the unchanged drop can still run.
        CrownPassiveEffects.dropExperience(victim, source, this::dropExperience);
    }
}
