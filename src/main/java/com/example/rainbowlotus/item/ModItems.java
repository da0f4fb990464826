/*
 * Registers the eternal petal and the crown, in that order, which is the order the tab lists them
 * after the flower items. The crown stacks to at most one.
 */
package com.example.rainbowlotus.item;

import com.example.rainbowlotus.RainbowLotus;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, RainbowLotus.MOD_ID);

    public static final RegistryObject<Item> ETERNAL_PETAL = ITEMS.register("eternal_petal",
            () -> new EternalPetalItem(new Item.Properties()));
    public static final RegistryObject<Item> IMMORTAL_BLOOM_CROWN = ITEMS.register("immortal_bloom_crown",
            () -> new ImmortalBloomCrownItem(new Item.Properties().stacksTo(1)));

    private ModItems() {
    }
}
