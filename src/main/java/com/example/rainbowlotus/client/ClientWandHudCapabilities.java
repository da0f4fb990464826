/*
 * Attaches Botania's client wand HUD capability to block entities as they are created, through the
 * Forge event bus and only on the physical client. Irisotos flower block entities get an
 * IrisotosWandHud. Dire Crafty Crate block entities get a DireCrateWandHud, but only while the
 * Dire Crate compat reports itself available. Any other block entity passes through with nothing
 * attached.
 */
package com.example.rainbowlotus.client;

import com.example.rainbowlotus.RainbowLotus;
import com.example.rainbowlotus.compat.avaritia.DireCraftyCrateBlockEntity;
import com.example.rainbowlotus.compat.avaritia.DireCrateCompat;
import com.example.rainbowlotus.flower.IrisotosBlockEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import vazkii.botania.api.BotaniaForgeClientCapabilities;
import vazkii.botania.forge.CapabilityUtil;

@Mod.EventBusSubscriber(
        modid = RainbowLotus.MOD_ID,
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public final class ClientWandHudCapabilities {

    /**
     * Holds only a static event handler, so it is never instantiated.
     */
    private ClientWandHudCapabilities() {
    }

    @SubscribeEvent
    public static void attachCaps(AttachCapabilitiesEvent<BlockEntity> event) {
        BlockEntity blockEntity = event.getObject();
        if (blockEntity instanceof IrisotosBlockEntity flower) {
            event.addCapability(
                    new ResourceLocation("rainbow_lotus", "wand"),
                    CapabilityUtil.makeProvider(
                            BotaniaForgeClientCapabilities.WAND_HUD,
                            new IrisotosWandHud(flower)));
        } else if (DireCrateCompat.isAvailable()
                && blockEntity instanceof DireCraftyCrateBlockEntity crate) {
            // Reached only when the compat reports available, because the check comes first in the
            // condition. The key differs from the flower's, so each HUD provider is attached under
            // its own name.
            event.addCapability(
                    new ResourceLocation("rainbow_lotus", "dire_crate_wand_hud"),
                    CapabilityUtil.makeProvider(
                            BotaniaForgeClientCapabilities.WAND_HUD,
                            new DireCrateWandHud(crate)));
        }
    }
}
