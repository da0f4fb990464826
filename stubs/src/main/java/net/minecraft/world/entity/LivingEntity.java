// Stand-in for Minecraft's LivingEntity, firing Forge's events.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import top.theillusivec4.curios.api.*;

public abstract class LivingEntity extends Entity {
	Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	float health = 20;
	boolean dead;
	ItemStack useItem = ItemStack.f_41583_;
	int useItemRemaining;
	protected Player lastHurtByPlayer;
	public int deathTime;
	protected LivingEntity(EntityType type, Level level) {
		super(type, level);
		addAttribute(Attribute.MAX_HEALTH);
	}
	protected void addAttribute(Attribute attribute) { attributes.put(attribute, new AttributeInstance(attribute)); }
	public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
	public float m_21233_() { return (float) m_21051_(Attribute.MAX_HEALTH).getValue(); }
	/**
	 * No LivingHealEvent is posted here, unlike Forge.
	 */
	public void m_5634_(float amount) { if (m_6084_()) setHealth(health + amount); }
	public boolean m_6084_() { return super.m_6084_() && health > 0; }
	public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }
	public boolean addEffect(MobEffectInstance effect, Entity source) {
		var current = activeEffects.putIfAbsent(effect.getEffect(), effect);
		return current == null || current.update(effect);
	}
	public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }
	public boolean removeEffect(MobEffect effect) { return activeEffects.remove(effect) != null; }
	public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
	public boolean m_21195_(MobEffect effect) { return removeEffect(effect); }
	public Collection<MobEffectInstance> m_21220_() { return getActiveEffects(); }
	/**
	 * Non-players hold nothing and setting the hand item is ignored, unlike Minecraft, which
	 * stores equipment.
	 */
	public ItemStack getMainHandItem() { return ItemStack.f_41583_; }
	public void setItemInHand(ItemStack stack) { }
	public void startUsingItem() {
		useItem = getMainHandItem();
		// Always 32 ticks, unlike Minecraft, which asks the item for its use duration.
		useItemRemaining = 32;
	}
	protected void completeUsingItem() {
		setItemInHand(useItem.finishUsingItem(level(), this));
		useItem = ItemStack.f_41583_;
	}
	/**
	 * Only LivingDamageEvent is posted, and armor, absorption and hurt invulnerability ticks are
	 * skipped, unlike Minecraft with Forge.
	 */
	public boolean hurt(DamageSource source, float amount) {
		var event = new LivingDamageEvent(this, source, amount);
		if (!m_6084_()) return false;
		MinecraftForge.EVENT_BUS.post(event);
		if (source.m_7639_() instanceof Player player) lastHurtByPlayer = player;
		setHealth(health - event.getAmount());
		if (health <= 0 && !dead) {
			dead = true;
			dropAllDeathLoot(source);
			CuriosApi.dropCurios(this);
		}
		return true;
	}
	protected void dropAllDeathLoot(DamageSource source) {
		dropEquipment();
		dropExperience();
	}
	protected void dropEquipment() { }
	protected void dropExperience() { if (isAlwaysExperienceDropper() || lastHurtByPlayer != null) awardExperience(getExperienceReward()); }
	/**
	 * Spawns one orb for the whole amount, unlike Minecraft, which splits it over several orbs.
	 */
	protected void awardExperience(int amount) {
		if (level().f_46443_) return;
		var event = new LivingExperienceDropEvent(this, amount);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.getDroppedExperience() > 0) level().m_7967_(new ExperienceOrb(level(), getX(), getY(), getZ(), event.getDroppedExperience()));
	}
	protected int getExperienceReward() { return 0; }
	protected boolean isAlwaysExperienceDropper() { return false; }
	protected void tickDeath() { if (++deathTime >= 20) discard(); }
	public void tick() {
		super.tick();
		if (dead) {
			tickDeath();
			return;
		}
		var breathe = new LivingBreatheEvent(this, !m_204029_(FluidTags.f_13131_), 1, 4);
		MinecraftForge.EVENT_BUS.post(breathe);
		if (!breathe.canBreathe() && (getAirSupply() - breathe.getConsumeAirAmount()) <= -20) {
			setAirSupply(0);
			hurt(new DamageSource(DamageTypes.DROWN, null, null), 2);
		} else if (!breathe.canBreathe()) setAirSupply(getAirSupply() - breathe.getConsumeAirAmount());
		if (breathe.canRefillAir()) setAirSupply(Math.min(m_6062_(), getAirSupply() + breathe.getRefillAirAmount()));
		activeEffects.values().removeIf(effect -> !effect.tick());
		if (!useItem.isEmpty() && --useItemRemaining <= 0) completeUsingItem();
	}
}
