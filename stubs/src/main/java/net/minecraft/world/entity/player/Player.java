// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;

public abstract class Player extends LivingEntity {
	Inventory inventory = new Inventory(this);
	Abilities abilities = new Abilities();
	FoodData foodData = new FoodData();
	public final List<Component> messages = new ArrayList<>();
	public int experienceLevel;
	public int totalExperience;
	public float experienceProgress;
	int attackStrengthTicker;
	protected Player(Level level) {
		super(EntityType.PLAYER, level);
		addAttribute(Attribute.ATTACK_DAMAGE);
		addAttribute(Attribute.ATTACK_SPEED);
		addAttribute(ForgeMod.SWIM_SPEED.get());
	}
	public Inventory getInventory() { return inventory; }
	public Abilities m_150110_() { return abilities; }
	public FoodData m_36324_() { return foodData; }
	public boolean isCreative() { return abilities.f_35937_; }
	public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }
	public void setItemInHand(ItemStack stack) { inventory.setItem(inventory.selected, stack); }
	/**
	 * Stores the message in the list whatever the target, unlike Minecraft, which shows it to the
	 * player.
	 */
	public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		attackStrengthTicker++;
		super.tick();
		for (ExperienceOrb orb : level().m_45976_(ExperienceOrb.class, m_20191_().m_82400_(1))) orb.m_6123_(this);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
	/**
	 * Unlike Minecraft, no XpChange event or score, and negative points lower only the total,
	 * never the level or progress.
	 */
	public void giveExperiencePoints(int points) {
		totalExperience += points;
		for (float add = points; add > 0; ) {
			int needed = experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
			float taken = Math.min(add, (1 - experienceProgress) * needed);
			add -= taken;
			experienceProgress += taken / needed;
			if (experienceProgress >= 1) {
				experienceLevel++;
				experienceProgress = 0;
			}
		}
	}
	public float getAttackStrengthScale(float partialTick) {
		float delay = (float) (20 / m_21051_(Attribute.ATTACK_SPEED).getValue());
		return Math.max(0, Math.min(1, (attackStrengthTicker + partialTick) / delay));
	}
	public void attack(Entity target) {
		MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target));
		float strength = getAttackStrengthScale(0.5f);
		float damage = (float) m_21051_(Attribute.ATTACK_DAMAGE).getValue() * (0.2f + strength * strength * 0.8f);
		attackStrengthTicker = 0;
		if (target instanceof LivingEntity living) living.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, this, this), damage);
	}
	public boolean hasCorrectToolForDrops(BlockState state) {
		return !state.requiresCorrectToolForDrops() || !getMainHandItem().isEmpty() && getMainHandItem().getItem().isCorrectToolForDrops(state);
	}
	/**
	 * Unlike Minecraft, no efficiency, haste or off-ground penalty applies.
	 */
	public float getDigSpeed(BlockState state, BlockPos pos) {
		float speed = !getMainHandItem().isEmpty() && getMainHandItem().getItem().isCorrectToolForDrops(state) ? 8 : 1;
		if (m_204029_(FluidTags.f_13131_) && !EnchantmentHelper.m_44934_(this)) speed /= 5;
		var event = new PlayerEvent.BreakSpeed(this, speed);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getNewSpeed();
	}
	/**
	 * The item gets no throw motion or pickup delay, unlike Minecraft.
	 */
	public ItemEntity drop(ItemStack stack, boolean randomly, boolean retainOwnership) {
		var item = new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack);
		level().m_7967_(item);
		return item;
	}
	/**
	 * Drops everything even with keepInventory on, unlike Minecraft.
	 */
	protected void dropEquipment() {
		for (int i = 0; i < inventory.getContainerSize(); i++) { if (!inventory.getItem(i).isEmpty()) drop(inventory.removeItemNoUpdate(i), true, false); }
	}
	protected boolean isAlwaysExperienceDropper() { return true; }
	protected int getExperienceReward() { return Math.min(experienceLevel * 7, 100); }
	public static class Abilities {
		public boolean f_35937_;
	}
}
