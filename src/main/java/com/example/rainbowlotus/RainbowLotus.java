/*
 * Mod entry class. Its constructor takes the mod event bus from the Java mod loading context. It
 * attaches the flower block, block entity and flower item registers, then the item and mob effect
 * registers, to that bus. It then passes the same bus to the Dire Crate compat initializer and
 * finally to the creative tab register.
 */
package com.example.rainbowlotus;

import com.example.rainbowlotus.compat.avaritia.DireCrateCompat;
import com.example.rainbowlotus.flower.ModFlowerBlocks;
import com.example.rainbowlotus.item.ModItems;
import com.example.rainbowlotus.item.ModMobEffects;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main mod entry point for the Rainbow Lotus mod.
 * Registers flower blocks, items, mob effects, the Dire Crate compat and the creative tab.
 */
@Mod(RainbowLotus.MOD_ID)
public class RainbowLotus {

    public static final String MOD_ID = "rainbow_lotus";

    public static final Logger LOGGER = LoggerFactory.getLogger(RainbowLotus.class);

    public RainbowLotus() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModFlowerBlocks.BLOCKS.register(modEventBus);
        ModFlowerBlocks.TILES.register(modEventBus);
        ModFlowerBlocks.ITEMS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModMobEffects.EFFECTS.register(modEventBus);

        DireCrateCompat.init(modEventBus);

        ModCreativeTab.TABS.register(modEventBus);
    }
}
