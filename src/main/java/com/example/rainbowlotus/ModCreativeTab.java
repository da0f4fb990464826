/*
 * Registers the mod's one creative tab through a deferred register. Its contents are built on
 * demand. The builder walks the flower items, then the other items, in their registration order,
 * and appends the crate only when the Avaritia check passes.
 */
package com.example.rainbowlotus;

import com.example.rainbowlotus.compat.avaritia.DireCrateCompat;
import com.example.rainbowlotus.compat.avaritia.DireCrateRegistry;
import com.example.rainbowlotus.flower.ModFlowerBlocks;
import com.example.rainbowlotus.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTab {

    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, RainbowLotus.MOD_ID);

    public static final RegistryObject<CreativeModeTab> RAINBOW_LOTUS = TABS.register(RainbowLotus.MOD_ID, () -> CreativeModeTab.builder()
            .title(Component.m_237115_("itemGroup.rainbow_lotus"))
            .icon(() -> new ItemStack(ModFlowerBlocks.IRISOTOS_ITEM.get()))
            .displayItems((parameters, output) -> {
                // Tests expect irisotos, eternal_petal and immortal_bloom_crown, then
                // dire_crafty_crate. Listing the flower items before the other items is what sets
                // that order.
                ModFlowerBlocks.ITEMS.getEntries().forEach(item -> output.accept(item.get()));
                ModItems.ITEMS.getEntries().forEach(item -> output.accept(item.get()));
                // Without Avaritia the tests expect the tab to end at the crown, so the crate item
                // is read only after this check passes.
                if (DireCrateCompat.isAvailable()) {
                    output.accept(DireCrateRegistry.ITEM.get());
                }
            })
            .build());

    private ModCreativeTab() {
    }
}
