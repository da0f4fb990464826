/*
 * On the server, this runs at the start of every tickFlower of a hydroangeas. If the flower's
 * persistent data holds the eternal flag, it sets the shadowed passiveDecayTicks field to 0, so
 * each tick starts from a zeroed counter.
 */
package com.example.rainbowlotus.mixin;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.botania.common.block.flower.generating.HydroangeasBlockEntity;

/**
 * 在 {@link HydroangeasBlockEntity} 的 {@code tickFlower} 开头处理 {@code passiveDecayTicks}：
 * 若该花被 {@link com.example.rainbowlotus.item.EternalPetalItem} 打上永世花瓣 marker，
 * 服务端每 tick 开头强制 {@code passiveDecayTicks = 0}，使花永不自动凋谢。
 */
@Mixin(value = HydroangeasBlockEntity.class, remap = false)
public abstract class HydroangeasMixin {

    @Shadow(remap = false)
    private int passiveDecayTicks;

    @Inject(method = "tickFlower", at = @At("HEAD"), remap = false)
    private void rainbowLotus$resetDecay(CallbackInfo ci) {
        HydroangeasBlockEntity flower = (HydroangeasBlockEntity) (Object) this;
        Level level = flower.m_58904_();
        // Client-side copies are left alone, and a block entity with no level is skipped.
        if (level == null || level.f_46443_) return;
        // This literal is written out by hand instead of using EternalPetalItem.KEY_ETERNAL, so
        // both strings must be changed together.
        if (flower.getPersistentData().m_128471_("rainbow_lotus_eternal")) {
            this.passiveDecayTicks = 0;
        }
    }
}
