/*
 * Doubles the duration of beneficial, non-instant effects that a player wearing the crown gains
 * from eating or drinking on the server. finish wraps the item's own finishUsingItem and sets a
 * per-thread marker to the wearer only for the length of that call, and extendIncoming checks that
 * marker to decide whether an incoming effect is rebuilt with twice the duration. Outside such a
 * call the marker is empty, so extendIncoming returns every effect unchanged.
 */
package com.example.rainbowlotus.event;

import com.example.rainbowlotus.item.ImmortalBloomCrownItem;
import com.example.rainbowlotus.mixin.CrownEffectInstanceAccessor;

import java.util.ArrayList;

import net.minecraft.nbt.NbtOps;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.level.Level;

import vazkii.botania.common.item.brew.BaseBrewItem;

public final class CrownConsumption {
	// Crown wearer whose food or potion is currently being consumed on this thread
	private static final ThreadLocal<Player> CURRENT = new ThreadLocal<Player>();

	private CrownConsumption() {
	}

	/**
	 * Client-side use, non-player users, players without the crown and items that are neither
	 * edible, a potion nor a brew all finish normally with no marker set.
	 */
	public static ItemStack finish(ItemStack stack, Level level, LivingEntity entity) {
		if (level.isClientSide() || !(entity instanceof Player player)) {
			return stack.finishUsingItem(level, entity);
		}

		if (!ImmortalBloomCrownItem.isWornBy(player)
				|| !(stack.isEdible() || stack.getItem() instanceof PotionItem || stack.getItem() instanceof BaseBrewItem)) {
			return stack.finishUsingItem(level, entity);
		}

		// The previous value is saved and restored, so a nested finish on the same thread cannot
		// erase the outer wearer; when there was none, remove clears the slot instead of storing
		// null.
		var previous = CURRENT.get();
		CURRENT.set(player);
		try {
			return stack.finishUsingItem(level, entity);
		} finally {
			if (previous == null) {
				CURRENT.remove();
			} else {
				CURRENT.set(previous);
			}
		}
	}

	/**
	 * Requires the entity to be the exact player marked by finish, compared by reference, and
	 * skips harmful, instant and non-positive-duration effects.
	 */
	public static MobEffectInstance extendIncoming(LivingEntity entity, MobEffectInstance effect) {
		if (CURRENT.get() != entity || !effect.getEffect().isBeneficial() || effect.getEffect().isInstantenous()
				|| effect.getDuration() <= 0) {
			return effect;
		}
		// The doubling runs in long arithmetic to avoid int overflow: 3600 becomes 7200, while
		// 1,500,000,000 would be 3,000,000,000 and is clamped to 2147483646.
		var duration = (int) Math.min(Integer.MAX_VALUE - 1L, effect.getDuration() * 2L);
		return copyWithDuration(effect, duration);
	}

	/**
	 * Builds a new instance with the same effect, amplifier and flags; the nested hidden effect is
	 * rebuilt recursively at its own duration, so only the outer duration changes.
	 */
	private static MobEffectInstance copyWithDuration(MobEffectInstance effect, int duration) {
		var hidden = ((CrownEffectInstanceAccessor) effect).crown$getHiddenEffect();
		// Encoding and then parsing the factor data through its codec yields a separate object,
		// and an encode or parse failure leaves the factor data empty.
		var factorData = effect.getFactorData().flatMap(data -> MobEffectInstance.FactorData.CODEC
				.encodeStart(NbtOps.INSTANCE, data).flatMap(tag -> MobEffectInstance.FactorData.CODEC.parse(NbtOps.INSTANCE, tag)).result());
		var result = new MobEffectInstance(effect.getEffect(), duration, effect.getAmplifier(), effect.isAmbient(),
				effect.isVisible(), effect.showIcon(), hidden == null ? null : copyWithDuration(hidden, hidden.getDuration()), factorData);
		// Curative items are copied stack by stack into a fresh list rather than shared with the
		// source effect.
		var cures = new ArrayList<ItemStack>();
		for (var cure : effect.getCurativeItems()) {
			cures.add(cure.copy());
		}
		result.setCurativeItems(cures);
		return result;
	}

}
