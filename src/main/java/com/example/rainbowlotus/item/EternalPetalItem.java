/*
 * Marks a generating flower as eternal when the player uses this item on it, and refuses Irisotos
 * flowers with a red action-bar message. The method looks up the block entity at the clicked
 * position, lets other handling run (PASS) for anything that is not a generating flower, and on
 * the client only returns a sided result. On the server it reads the boolean flag under
 * KEY_ETERNAL in the flower's persistent data. If the flag is already set, it tells the player and
 * stops. Otherwise it sets the flag, saves and syncs the flower, spends one item, sends a message
 * and spawns particles. HydroangeasMixin reads this same flag to reset decay.
 */
package com.example.rainbowlotus.item;

import com.example.rainbowlotus.flower.IrisotosBlockEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import vazkii.botania.api.block_entity.GeneratingFlowerBlockEntity;
import vazkii.botania.client.fx.SparkleParticleData;

/**
 * 永世花瓣：对一朵产能花（{@link GeneratingFlowerBlockEntity}）使用，
 * 在其 {@code PersistentData} 中写入永世标记。
 * 对 {@link IrisotosBlockEntity} 使用时拒绝并提示。
 * 已带标记的花不会重复处理；非创造模式下每次成功使用消耗一个物品。
 */
public class EternalPetalItem extends Item {

    /** PersistentData 里的 marker key。 */
    public static final String KEY_ETERNAL = "rainbow_lotus_eternal";

    public EternalPetalItem(Properties props) {
        super(props);
    }

    /**
     * The Irisotos check runs before the generating-flower check, so an Irisotos is refused here
     * even if it is also a generating flower.
     */
    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        BlockEntity be = level.m_7702_(pos);

        // Irisotos 不接受永世花瓣：服务端提示后返回 PASS
        if (be instanceof IrisotosBlockEntity) {
            // The use context may have no player, so the message is sent only on the server and
            // only when a player is present.
            if (!level.f_46443_ && ctx.m_43723_() != null) {
                ctx.m_43723_().m_5661_(
                        Component.m_237115_("message.rainbow_lotus.eternal_deny_irisotos").m_130940_(ChatFormatting.RED),
                        true);
            }
            return InteractionResult.PASS;
        }

        if (!(be instanceof GeneratingFlowerBlockEntity flower)) {
            return InteractionResult.PASS;
        }
        // Everything below changes flower data or spawns particles, so it runs only on a
        // ServerLevel.
        if (!(level instanceof ServerLevel sl)) {
            // 客户端返回 SUCCESS 以播放挥手动画
            return InteractionResult.m_19078_(level.f_46443_);
        }

        Player player = ctx.m_43723_();

        // An already marked flower returns CONSUME without changing data or shrinking the stack,
        // so the use ends here and no item is spent.
        if (flower.getPersistentData().m_128471_(KEY_ETERNAL)) {
            if (player != null) {
                player.m_5661_(
                        Component.m_237115_("message.rainbow_lotus.eternal_already_applied").m_130940_(ChatFormatting.GRAY),
                        true);
            }
            return InteractionResult.CONSUME;
        }
        // This key must stay equal to the string literal that HydroangeasMixin checks, or marked
        // flowers will go on decaying.
        flower.getPersistentData().m_128379_(KEY_ETERNAL, true);
        // The flower is marked changed so the new flag is saved with the block entity, and sync
        // pushes the update out.
        flower.m_6596_();
        flower.sync();
        // With no player there is no creative check, so the stack is not shrunk and no message is
        // sent, but the flag is still set.
        if (player != null) {
            // 创造模式不扣物品
            if (!player.m_150110_().f_35937_) {
                ctx.m_43722_().m_41774_(1);
            }
            player.m_5661_(
                    Component.m_237115_("message.rainbow_lotus.eternal_applied").m_130940_(ChatFormatting.GOLD),
                    true);
        }
        // Eight sparkle particles start at the block's centre, 0.8 above its base, spread 0.15 on
        // each axis with speed 0.
        sl.m_8767_(SparkleParticleData.sparkle(
                        0.4f, 1F, 0.85f, 0.3f, 15),
                pos.m_123341_() + 0.5, pos.m_123342_() + 0.8, pos.m_123343_() + 0.5,
                8, 0.15, 0.15, 0.15, 0);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip always adds this one gray line, whatever the tooltip flag.
        tooltip.add(Component.m_237115_("tooltip.rainbow_lotus.eternal_petal").m_130940_(ChatFormatting.GRAY));
    }
}
