/*
 * Gives passive benefits to players wearing the crown by reacting to Forge breathing, damage,
 * mining, player tick and experience-drop events. The handlers share per-player values in
 * CrownState.data. The damage handler stamps "LastHurt", which the tick handler reads to choose
 * the regeneration rate. The tick handler records a "Safe_" position for each dimension, which
 * rescueFromVoid reads, and "AnchorReady" spaces rescues apart. The drop event does not name the
 * killer, so dropExperience must wrap the drop and put the victim and source in a thread-local for
 * experience() to read.
 */
package com.example.rainbowlotus.event;

import com.example.rainbowlotus.item.CrownState;
import com.example.rainbowlotus.item.ImmortalBloomCrownItem;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingBreatheEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Handles passive benefits granted while the immortal flower crown is equipped. */
@Mod.EventBusSubscriber(modid = "rainbow_lotus")
public final class CrownPassiveEffects {
    /**
     * Persistent-data flag that dropExperience sets on an Ender Dragon killed by a wearer. The
     * dragon branch of experience() checks only this flag, never the thread-local.
     */
    public static final String DRAGON_CROWN_KILL = "rainbow_lotus:dragon_crown_kill";

    /** Identifies the crown's swim speed modifier. */
    private static final UUID SWIM = UUID.fromString("47957681-7d71-43c4-a3be-a846a8cdbd22");

    /**
     * Pairs the dying entity with its damage source so experience() can match the event's entity
     * against it by identity.
     */
    private record Death(LivingEntity victim, DamageSource source) {
    }

    /** Remembers the victim and damage source while its experience is being dropped. */
    private static final ThreadLocal<Death> DEATH = new ThreadLocal<>();

    private CrownPassiveEffects() {
    }

    @SubscribeEvent
    public static void breathe(LivingBreatheEvent event) {
        // For a wearer who passes the fluid-tag check, breathing is allowed and air refills by the
        // amount from player.m_6062_(), so air does not run down while the check holds.
        if (event.getEntity() instanceof Player player && ImmortalBloomCrownItem.isWornBy(player)
                && player.m_204029_(FluidTags.f_13131_)) {
            event.setCanBreathe(true);
            event.setCanRefillAir(true);
            event.setRefillAirAmount(player.m_6062_());
        }
    }

    @SubscribeEvent
    public static void hurt(LivingDamageEvent event) {
        if (event.getEntity() instanceof Player player && ImmortalBloomCrownItem.isWornBy(player)) {
            // Stamps the crown clock on every damage a wearer takes. The tick handler measures
            // time since this value to choose the regeneration rate.
            CrownState.data(player).m_128356_("LastHurt", CrownState.now(player));
        }
    }

    @SubscribeEvent
    public static void breakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (!ImmortalBloomCrownItem.isWornBy(player)) return;
        // Starts from the speed earlier handlers may already have changed, so the crown's
        // multipliers stack on top of theirs.
        float speed = event.getNewSpeed();
        // Compensate the submerged mining penalty.
        if (player.m_204029_(FluidTags.f_13131_) && !EnchantmentHelper.m_44934_(player)) speed *= 5.0F;
        CompoundTag data = CrownState.equipped(player).m_41783_();
        // The gather combo only counts within 100 clock units of "CrownGatherTime". Each step adds
        // 10%, capped at ten steps: combo 3 gives ×1.3 and combo 15 gives ×2.0. An item with no
        // tag gets no bonus.
        if (data != null && CrownState.now(player) - data.m_128454_("CrownGatherTime") < 100L) {
            speed *= 1.0F + 0.1F * Math.min(10, data.m_128451_("CrownGatherCombo"));
        }
        event.setNewSpeed(speed);
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase and only for server-side players.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        // Wearing counts only when m_6084_() also holds. Otherwise the modifier is removed and
        // every later step is skipped.
        boolean worn = ImmortalBloomCrownItem.isWornBy(player) && player.m_6084_();

        // Add the modifier once while worn and drop it otherwise.
        AttributeInstance swim = player.m_21051_(ForgeMod.SWIM_SPEED.get());
        // A player without the swim-speed attribute skips only this block.
        if (swim != null) {
            // Looking the modifier up by UUID first keeps a single instance instead of re-adding
            // it every tick. MULTIPLY_TOTAL by 0.5 makes the final swim speed ×1.5.
            if (worn && swim.m_22111_(SWIM) == null) swim.m_22118_(new AttributeModifier(SWIM,
                    "Crown swimming", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
            if (!worn) swim.m_22120_(SWIM);
        }
        if (!worn) return;

        // Runs every tick, unlike the timed blocks below, so this removal and reset take effect as
        // soon as the state appears.
        player.m_21195_(MobEffects.f_19620_);
        player.m_36324_().m_150378_(0.0F);

        // Return players who fell into the void to their last safe surface.
        if (player.m_20186_() < player.m_9236_().m_141937_() - 32) {
            rescueFromVoid(player);
        }

        // Pull nearby experience orbs every few ticks.
        if (player.f_19797_ % 5 == 0) attractExperience(player);
        // The modulo checks stagger the work: orbs every 5 ticks, anchor saving every 20, healing
        // every 40, saturation and cleansing every 100.
        if (player.f_19797_ % 20 == 0) rememberSafeGround(player);

        // Regenerate faster when the player has not been hurt recently.
        if (player.f_19797_ % 40 == 0) {
            // Heals 4% of max health if at least 160 clock units have passed since "LastHurt",
            // otherwise 2%. With max health 20 that is 0.8 or 0.4 per 40 ticks. A missing
            // "LastHurt" reads as 0.
            float fraction = CrownState.now(player) - CrownState.data(player).m_128454_("LastHurt") >= 160L ? 0.04F : 0.02F;
            player.m_5634_(player.m_21233_() * fraction);
        }

        // Slowly restore saturation and cleanse one harmful effect.
        if (player.f_19797_ % 100 == 0) {
            FoodData food = player.m_36324_();
            // Adds 1.0 but caps the result at m_38702_(), so 19.5 with a cap of 20 becomes 20.
            food.m_38717_(Math.min(food.m_38702_(), food.m_38722_() + 1.0F));
            // Only a cleanse that actually removes something triggers the extra 5% heal.
            if (cleanse(player, false)) player.m_5634_(player.m_21233_() * 0.05F);
        }
    }

    /**
     * Only HARMFUL effects are removed. The loop walks a copy because removal changes the player's
     * live effect collection. With all false it stops after the first successful removal. It
     * returns false when there was nothing to remove.
     */
    public static boolean cleanse(Player player, boolean all) {
        boolean removed = false;
        for (MobEffectInstance effect : new ArrayList<>(player.m_21220_())) {
            if (effect.m_19544_().m_19483_() != MobEffectCategory.HARMFUL) continue;
            if (player.m_21195_(effect.m_19544_())) {
                removed = true;
                if (!all) break;
            }
        }
        return removed;
    }

    private static void attractExperience(ServerPlayer player) {
        int moved = 0;
        // Gathers orbs in the player's box grown by 8 on each side. Removed orbs and those whose
        // m_20280_ value exceeds 64 are skipped. At most 128 orbs are moved per call.
        for (ExperienceOrb orb : player.m_9236_().m_45976_(ExperienceOrb.class, player.m_20191_().m_82400_(8.0))) {
            if (orb.m_213877_() || orb.m_20280_(player) > 64.0) continue;
            // Aims 0.6 above the player's position and sets the orb's velocity along that
            // direction at length 0.4. An orb whose value falls below 2.25 is touched to the
            // player right away.
            Vec3 movement = player.m_20182_().m_82520_(0.0, 0.6, 0.0).m_82546_(orb.m_20182_());
            orb.m_20256_(movement.m_82541_().m_82490_(0.4));
            if (orb.m_20280_(player) < 2.25) orb.m_6123_(player);
            if (++moved >= 128) break;
        }
    }

    /**
     * Callers pass the actual drop as drop. While it runs, experience() can see the victim and
     * source. The previous record is restored afterwards, so nested drops each see their own
     * record, and finally clears the value even if drop throws.
     */
    public static void dropExperience(LivingEntity victim, DamageSource source, Runnable drop) {
        if (victim instanceof EnderDragon && source.m_7639_() instanceof ServerPlayer player && ImmortalBloomCrownItem.isWornBy(player)) {
            victim.getPersistentData().m_128379_(DRAGON_CROWN_KILL, true);
        }
        Death previous = DEATH.get();
        DEATH.set(new Death(victim, source));
        try {
            drop.run();
        } finally {
            if (previous == null) DEATH.remove(); else DEATH.set(previous);
        }
    }

    @SubscribeEvent
    public static void experience(LivingExperienceDropEvent event) {
        if (event.getEntity() instanceof EnderDragon dragon) {
            // Dragons are decided by the flag alone and return early, whether or not a record
            // exists.
            if (dragon.getPersistentData().m_128471_(DRAGON_CROWN_KILL)) {
                addExperienceBonus(event);
            }
            return;
        }

        Death death = DEATH.get();
        // Skips the bonus when there is no record, when the record belongs to another entity, or
        // when the victim is a player.
        if (death == null || death.victim() != event.getEntity() || death.victim() instanceof Player) return;
        if (death.source().m_7639_() instanceof ServerPlayer player && ImmortalBloomCrownItem.isWornBy(player)) {
            addExperienceBonus(event);
        }
    }

    private static void addExperienceBonus(LivingExperienceDropEvent event) {
        // Multiplies in double and truncates, so 7 becomes 10. The result is clamped at
        // Integer.MAX_VALUE.
        event.setDroppedExperience((int) Math.min(Integer.MAX_VALUE, event.getDroppedExperience() * 1.5));
    }

    private static void rememberSafeGround(ServerPlayer player) {
        // Records only when m_20096_() holds and the other three checks are false. Each dimension
        // has its own key, and every save overwrites that dimension's older anchor.
        if (!player.m_20096_() || player.m_20159_() || player.m_20072_() || player.m_20077_()) return;
        Vec3 position = player.m_20182_();
        if (!safe(player, position)) return;
        CompoundTag pose = new CompoundTag();
        pose.m_128347_("X", position.f_82479_);
        pose.m_128347_("Y", position.f_82480_);
        pose.m_128347_("Z", position.f_82481_);
        CrownState.data(player).m_128365_("Safe_" + player.m_9236_().m_46472_().m_135782_(), pose);
    }

    /**
     * The same test runs when saving and again before teleporting, so an anchor that has become
     * unsafe since it was saved is refused. Checks in order: chunk loaded and inside the world
     * border, a height range that leaves two blocks below the top, the supporting block, real
     * contact with it, two body blocks, and no collision for a 0.6×1.8×0.6 box.
     */
    private static boolean safe(ServerPlayer player, Vec3 position) {
        ServerLevel level = player.m_284548_();
        BlockPos feet = BlockPos.m_274446_(position);
        if (!level.m_46805_(feet) || !level.m_6857_().m_61937_(feet)
                || position.f_82480_ < level.m_141937_() || position.f_82480_ >= level.m_151558_() - 2) {
            return false;
        }

        // Samples 0.001 below the feet so that standing exactly on a block top reads that block.
        // The block must hold no fluid and be none of the four listed blocks.
        BlockPos supportPos = BlockPos.m_274561_(position.f_82479_, position.f_82480_ - 0.001, position.f_82481_);
        BlockState support = level.m_8055_(supportPos);
        if (!support.m_60819_().m_76178_() || support.m_60713_(Blocks.f_50450_) || support.m_60713_(Blocks.f_50128_)
                || support.m_60713_(Blocks.f_50683_) || support.m_60713_(Blocks.f_50684_)) {
            return false;
        }

        // A thin 0.6-wide slab under the feet must overlap the support's collision shape moved to
        // world coordinates. Standing over a gap, or on a block with no collision, fails.
        AABB feetBox = new AABB(position.f_82479_ - 0.3, position.f_82480_ - 0.001, position.f_82481_ - 0.3,
                position.f_82479_ + 0.3, position.f_82480_, position.f_82481_ + 0.3);
        VoxelShape feetShape = Shapes.m_83064_(feetBox);
        VoxelShape supportShape = support.m_60742_(level, supportPos, CollisionContext.m_82750_(player))
                .m_83216_(supportPos.m_123341_(), supportPos.m_123342_(), supportPos.m_123343_());
        if (!Shapes.m_83157_(feetShape, supportShape, BooleanOp.f_82689_)) return false;

        // Checks the feet block and the block above it.
        for (int i = 0; i < 2; i++) {
            BlockState body = level.m_8055_(feet.m_6630_(i));
            if (!body.m_60819_().m_76178_() || body.m_60713_(Blocks.f_50083_) || body.m_60713_(Blocks.f_50084_)
                    || body.m_60713_(Blocks.f_152499_) || body.m_60713_(Blocks.f_50070_) || body.m_60713_(Blocks.f_50685_)) {
                return false;
            }
        }
        AABB playerBox = new AABB(position.f_82479_ - 0.3, position.f_82480_, position.f_82481_ - 0.3,
                position.f_82479_ + 0.3, position.f_82480_ + 1.8, position.f_82481_ + 0.3);
        return level.m_45756_(player, playerBox);
    }

    /**
     * Returns whether the teleport happened. It refuses before "AnchorReady", when no compound is
     * saved for this dimension, or when the saved spot no longer passes safe().
     */
    public static boolean rescueFromVoid(ServerPlayer player) {
        CompoundTag data = CrownState.data(player);
        long now = CrownState.now(player);
        String key = "Safe_" + player.m_9236_().m_46472_().m_135782_();
        // Without a saved compound there is nothing to return to.
        if (now < data.m_128454_("AnchorReady") || !data.m_128425_(key, Tag.TAG_COMPOUND)) return false;

        CompoundTag pose = data.m_128469_(key);
        Vec3 target = new Vec3(pose.m_128459_("X"), pose.m_128459_("Y"), pose.m_128459_("Z"));
        if (!safe(player, target)) return false;

        // m_8127_() runs before the teleport. Afterwards velocity and f_19789_ are zeroed so the
        // speed from the fall does not carry over to the landing.
        player.m_8127_();
        player.m_8999_(player.m_284548_(), target.f_82479_, target.f_82480_, target.f_82481_, player.m_146908_(), player.m_146909_());
        player.m_20256_(Vec3.f_82478_);
        player.f_19789_ = 0.0F;
        // Allows the next rescue 1200 clock units later, then refreshes the tooltip of the
        // equipped crown.
        data.m_128356_("AnchorReady", now + 1200L);
        CrownState.updateTooltip(player, CrownState.equipped(player));
        player.m_284548_().m_8767_(ParticleTypes.f_123760_, target.f_82479_, target.f_82480_ + 1.0, target.f_82481_, 30, 0.3, 0.5, 0.3, 0.05);
        player.m_5661_(Component.m_237115_("message.rainbow_lotus.crown.anchor_saved"), true);
        return true;
    }
}
