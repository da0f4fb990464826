/*
 * Defines the crown as a curio item whose tooltip reports the void anchor cooldown.
 * CrownState.updateTooltip copies that cooldown onto the stack in ticks.
 */
package com.example.rainbowlotus.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ImmortalBloomCrownItem extends Item implements ICurioItem {

    public ImmortalBloomCrownItem(Properties props) {
        super(props);
    }

    /**
     * Worn means Curios finds a crown stack in the player's curio inventory.
     * CrownEffects.enforceHidden uses this test to decide whether hidden crown effects may stay.
     */
    public static boolean isWornBy(Player player) {
        return !CrownState.equipped(player).isEmpty();
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();
        // A stack whose tag was never written reads as 0, so it shows ready.
        long cooldown = tag == null ? 0L : tag.m_128454_(CrownState.ANCHOR_COOLDOWN);
        // Ticks are rounded up to whole seconds at 20 ticks each. For example, 21 ticks gives (21
        // + 19) / 20 = 2, and 20 ticks gives 1.
        tooltip.add(cooldown > 0L
                ? Component.m_237110_("tooltip.rainbow_lotus.crown.anchor_cooldown", (cooldown + 19L) / 20L).m_130940_(ChatFormatting.GRAY)
                : Component.m_237115_("tooltip.rainbow_lotus.crown.anchor_ready").m_130940_(ChatFormatting.AQUA));
    }
}
