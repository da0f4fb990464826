/*
 * Adds crown combat and gathering bonuses. attack records the target, tick and whether the swing
 * was charged. hit accepts damage only when it matches that record, then sets the target on fire
 * and counts toward a seventh-hit bonus. harvest keeps a mining combo counter on the equipped
 * crown item.
 */
package com.example.rainbowlotus.event;

import com.example.rainbowlotus.item.CrownState;
import com.example.rainbowlotus.item.ImmortalBloomCrownItem;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "rainbow_lotus")
public final class CrownInteractionEffects {
	private CrownInteractionEffects() {
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void attack(AttackEntityEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || !ImmortalBloomCrownItem.isWornBy(player)) {
			return;
		}
		var data = CrownState.data(player);
		// Parts of a multipart entity are replaced by their parent, so the stored UUID matches the
		// damaged living entity in hit.
		var target = event.getTarget() instanceof PartEntity<?> part ? part.getParent() : event.getTarget();
		data.putUUID("AttackTarget", target.getUUID());
		data.putLong("AttackTick", CrownState.now(player));
		// Counts as charged at an attack strength of 0.9 or more.
		data.putBoolean("Charged", player.getAttackStrengthScale(0.5f) >= 0.9f);
	}

	@SubscribeEvent(priority = EventPriority.LOW)
	public static void hit(LivingDamageEvent event) {
		if (!(event.getSource().getDirectEntity() instanceof ServerPlayer player) || !event.getSource().is(DamageTypes.PLAYER_ATTACK)
				|| event.getAmount() <= 0.0f || !ImmortalBloomCrownItem.isWornBy(player)) {
			return;
		}
		var data = CrownState.data(player);
		var target = event.getEntity();
		// The damage must land on the same tick and target as the recorded attack, and the charge
		// flag is consumed below, so one swing yields at most one bonus.
		if (!data.getBoolean("Charged") || data.getLong("AttackTick") != CrownState.now(player) || !data.hasUUID("AttackTarget")
				|| !data.getUUID("AttackTarget").equals(target.getUUID())) {
			return;
		}
		data.putBoolean("Charged", false);
		target.setSecondsOnFire(6);
		var hits = data.getInt("RainbowHits") + 1;
		// The stored count wraps modulo 7: a stored 6 gives hits 7, which stores 0 and triggers
		// the bonus.
		data.putInt("RainbowHits", hits % 7);
		// Every seventh charged hit deals bonus damage and bursts into rainbow particles
		if (hits >= 7) {
			event.setAmount(event.getAmount() * 1.5f);
			// Each color is split into red, green and blue bytes and scaled to 0–1 for the dust
			// particle, with three particles per color.
			for (var color : new int[] { 0xff5c75, 0xffb44b, 0xfff176, 0x8bdd77, 0x69decd, 0x7dbaf5, 0xc993ec }) {
				player.serverLevel().sendParticles(new DustParticleOptions(new Vector3f(((color >> 16) & 255) / 255.0f,
						((color >> 8) & 255) / 255.0f, (color & 255) / 255.0f), 1.1f), target.getX(), target.getY() + 1,
						target.getZ(), 3, 0.4, 0.4, 0.4, 0);
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void harvest(BlockEvent.BreakEvent event) {
		if (!(event.getPlayer() instanceof ServerPlayer player) || player.isCreative() || !ImmortalBloomCrownItem.isWornBy(player)
				|| !player.hasCorrectToolForDrops(event.getState())) {
			return;
		}
		var tag = CrownState.equipped(player).getOrCreateTag();
		var now = CrownState.now(player);
		// The combo continues only if the previous break was under 100 ticks ago; a break at 1080
		// after one at 1000 adds one, while a break at 1150 restarts at 1. The combo is capped at
		// 10.
		var previous = now - tag.getLong("CrownGatherTime") < 100L ? tag.getInt("CrownGatherCombo") : 0;
		tag.putInt("CrownGatherCombo", Math.min(10, previous + 1));
		tag.putLong("CrownGatherTime", now);
	}

}
