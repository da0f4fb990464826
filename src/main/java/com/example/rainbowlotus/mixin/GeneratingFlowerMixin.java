/*
 * Adds a per-flower field to every generating flower that stores the game time of the last
 * server-side addMana call that added mana while the flower was not full. Other code reads it
 * through ManaGenerationTracker.
 */
package com.example.rainbowlotus.mixin;

import com.example.rainbowlotus.flower.ManaGenerationTracker;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.botania.api.block_entity.GeneratingFlowerBlockEntity;

/**
 * 给 {@link GeneratingFlowerBlockEntity} 打 {@link ManaGenerationTracker} 接口，
 * 记录最近一次 {@code addMana} 时的游戏时间。
 */
@Mixin(value = GeneratingFlowerBlockEntity.class, remap = false)
public abstract class GeneratingFlowerMixin implements ManaGenerationTracker {

    /**
     * A value of -1 means no counted addMana call has happened yet.
     */
    @Unique
    private long rainbowLotus$generationTick = -1L;

    @Override
    public long rainbowLotus$getGenerationTick() {
        return rainbowLotus$generationTick;
    }

    /**
     * This runs at HEAD, so getMana is read before the amount is added. For example, a flower at
     * 900 of 1000 still records the tick when given 500.
     */
    @Inject(method = "addMana(I)V",
            at = @At("HEAD"), remap = false)
    private void rainbowLotus$recordGeneration(int amount, CallbackInfo ci) {
        GeneratingFlowerBlockEntity flower = (GeneratingFlowerBlockEntity) (Object) this;
        Level level = flower.m_58904_();
        if (level == null || level.f_46443_) return;
        if (amount <= 0) return;
        // mana 已满时不刷新 generationTick
        if (flower.getMana() >= flower.getMaxMana()) return;
        rainbowLotus$generationTick = level.m_46467_();
    }
}
