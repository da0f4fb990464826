/*
 * Cancels Player.dropEquipment before it starts whenever CrownEvents.preserveInventory returns
 * true, so the inventory stays with the player through death. The death test expects the diamonds
 * back after respawn.
 */
package com.example.rainbowlotus.mixin;

import com.example.rainbowlotus.event.CrownEvents;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class CrownPlayerMixin {

    @Inject(method = "dropEquipment", at = @At("HEAD"), cancellable = true)
    private void rainbowLotus$keepInventory(CallbackInfo ci) {
        if (CrownEvents.preserveInventory((Player) (Object) this)) {
            ci.cancel();
        }
    }
}
