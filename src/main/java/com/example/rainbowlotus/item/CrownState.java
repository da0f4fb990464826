package com.example.rainbowlotus.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;

public final class CrownState {
    /** Remaining ticks until the void anchor is ready, as last copied onto the crown stack. */
    public static final String ANCHOR_COOLDOWN = "CrownAnchorCooldown";

    private CrownState() {
    }

    /** The crown's tag at PlayerPersisted → RainbowLotusCrown, created and attached when absent. */
    public static CompoundTag data(Player player) {
        return child(child(player.getPersistentData(), "PlayerPersisted"), "RainbowLotusCrown");
    }

    private static CompoundTag child(CompoundTag parent, String key) {
        if (!parent.contains(key, Tag.TAG_COMPOUND)) {
            parent.put(key, new CompoundTag());
        }
        return parent.getCompound(key);
    }

    public static ItemStack equipped(Player player) {
        return CuriosApi.getCuriosInventory(player).resolve()
                .flatMap(inventory -> inventory.findFirstCurio(ModItems.IMMORTAL_BLOOM_CROWN.get()))
                .map(result -> result.stack())
                .orElse(ItemStack.f_41583_);
    }

    public static long now(Player player) {
        return player.level().m_46467_();
    }

    /** The client cannot read the player's persisted data. */
    public static void updateTooltip(Player player, ItemStack crown) {
        if (!crown.isEmpty()) {
            crown.getOrCreateTag().putLong(ANCHOR_COOLDOWN, Math.max(0L, data(player).getLong("AnchorReady") - now(player)));
        }
    }
}
