/*
 * Tests the crown worn in the head curio slot: its effect and tooltip, mining, passives, void
 * rescue, death, potions, combat and experience. The constructor equips the crown and puts a
 * zombie 30 blocks east to serve as attacker or target.
 */
package com.example.rainbowlotus.event;

import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import com.example.rainbowlotus.*;
import com.example.rainbowlotus.item.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.*;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.*;

/** The crown worn, through death, food, combat and kills. */
class CrownTest extends TestHost {
	final ItemStack crown = new ItemStack(ModItems.IMMORTAL_BLOOM_CROWN.get());
	final Mob zombie = new Mob(EntityType.ZOMBIE, level);

	CrownTest() throws Exception {
		wear(crown);
		zombie.setPos(30, 64, 0);
	}

	void wear(ItemStack stack) {
		// The crown goes into slot 0 of the head slot. Wearing an empty stack takes the crown off.
		CuriosApi.getCuriosInventory(player).resolve().orElseThrow().setEquippedCurio("head", 0, stack);
	}

	DamageSource by(Entity attacker) {
		// The attacker is both the direct and the causing entity of the damage.
		return new DamageSource(DamageTypes.PLAYER_ATTACK, attacker, attacker);
	}

	int experienceOnTheGround() {
		// Sums the values of all experience orbs within 50 blocks of the player's box.
		return level.m_45976_(ExperienceOrb.class, player.m_20191_().m_82400_(50)).stream().mapToInt(ExperienceOrb::getValue).sum();
	}

	@Test
	void crownGivesItsEffectsAndTooltipAndTakesOffOnlyItsOwn() {
		// Poison is added first so the test can check that taking the crown off leaves it in
		// place.
		player.addEffect(new MobEffectInstance(MobEffects.POISON, 900, 0));
		tick(20);
		assertNotNull(player.getEffect(ModMobEffects.IMMORTAL_BLOOM.get()));
		// A fresh crown has no cooldown, so the tooltip's second line reads ready.
		assertEquals("Void anchor: ready", crown.getTooltipLines(player, TooltipFlag.NORMAL).get(1).getString());
		wear(ItemStack.f_41583_);
		tick(20);
		assertNull(player.getEffect(ModMobEffects.IMMORTAL_BLOOM.get()));
		// CrownEffects.removeAll takes only endless ambient instances of the crown's effects, so
		// the poison stays.
		assertNotNull(player.getEffect(MobEffects.POISON));
	}

	@Test
	void rightToolBreaksBuildTheDiggingCombo() {
		player.setItemInHand(new ItemStack(Items.DIAMOND_PICKAXE));
		player.destroyBlock(POS.below());
		level.setBlock(POS.below(), Blocks.STONE.defaultBlockState());
		// Two breaks of stone with the pickaxe bring the combo to 2.
		player.destroyBlock(POS.below());
		level.setBlock(POS.above(), Blocks.WATER.defaultBlockState());
		// Water sits at head height, yet the expected speed is the diamond pickaxe's 8 times 1.2,
		// with no underwater slowdown.
		assertEquals(8 * 1.2f, player.getDigSpeed(Blocks.STONE.defaultBlockState(), POS), 1e-4);
		player.setItemInHand(ItemStack.f_41583_);
		// A bare-hand break leaves the combo at 2.
		player.destroyBlock(POS.east().below());
		assertEquals(2, crown.getOrCreateTag().getInt("CrownGatherCombo"));
	}

	@Test
	void passivesKeepTheWearerBreathingFedAndHealed() {
		level.setBlock(POS.above(), Blocks.WATER.defaultBlockState());
		player.addEffect(new MobEffectInstance(MobEffects.f_19620_, 900, 0));
		player.addEffect(new MobEffectInstance(MobEffects.POISON, 900, 0));
		player.m_36324_().m_150378_(3);
		player.setHealth(10);
		level.m_7967_(new ExperienceOrb(level, 5.5, 64, 0.5, 3));
		// After 100 ticks the test expects full air, swim speed 1.5, only the crown's effect left
		// and no exhaustion. It also expects the orb's 3 points taken and health raised from 10 by
		// 0.4 × 2 + 1, to 11.8.
		tick(100);
		assertEquals(300, player.getAirSupply());
		assertEquals(1.5, player.m_21051_(ForgeMod.SWIM_SPEED.get()).getValue());
		assertTrue(player.getActiveEffects().stream().noneMatch(effect -> effect.getEffect() != ModMobEffects.IMMORTAL_BLOOM.get()));
		assertEquals(0, player.m_36324_().getExhaustionLevel());
		assertEquals(3, player.totalExperience);
		assertEquals(6, player.m_36324_().m_38722_());
		assertEquals(10 + 0.4f * 2 + 1f, player.getHealth(), 1e-4);
		player.hurt(by(zombie), 1);
		// The expected 100 matches the game time after the 100 ticks run above.
		assertEquals(100, CrownState.data(player).getLong("LastHurt"));
	}

	@Test
	void voidRescueReturnsToTheLastSafeGroundOncePerMinute() {
		// Twenty ticks on the floor come first, so there is safe ground to return to.
		tick(20);
		player.setPos(0.5, -100, 0.5);
		player.f_19789_ = 50;
		tick(1);
		assertEquals(64, player.getY());
		assertEquals(0, player.f_19789_);
		assertEquals("[The crown pulls you back from the void.]", player.messages.toString());
		// A second fall right away is not rescued, because the anchor is on cooldown.
		player.setPos(0.5, -100, 0.5);
		tick(1);
		assertEquals(-100, player.getY());
	}

	@Test
	void wearerKeepsInventoryExperienceAndCrownThroughDeath() {
		player.getInventory().setItem(4, new ItemStack(Items.DIAMOND, 7));
		player.giveExperiencePoints(30);
		// A hit of 100 damage kills the player.
		player.hurt(by(zombie), 100);
		// Nothing is dropped: no item entities within 5 blocks and, below, no orbs.
		assertEquals(List.of(), level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(5)));
		assertEquals(0, experienceOnTheGround());
		var respawned = player.respawn();
		assertEquals("7 minecraft:diamond", respawned.getInventory().getItem(4).toString());
		assertEquals(30, respawned.totalExperience);
		assertTrue(ImmortalBloomCrownItem.isWornBy(respawned));
	}

	@Test
	void beneficialPotionsLastTwiceAsLongOnAWearer() {
		for (Item potion : List.of(Items.SWIFTNESS_POTION, Items.POISON_POTION)) {
			player.setItemInHand(new ItemStack(potion));
			player.startUsingItem();
			// Each drink finishes in 32 ticks, so the speed effect has lost 32 ticks while the
			// poison was being drunk.
			tick(32);
		}
		// A swiftness potion's 3600 ticks are doubled to 7200. Poison stays at its 900 because it
		// isn't beneficial.
		assertEquals(7200 - 32, player.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
		assertEquals(900, player.getEffect(MobEffects.POISON).getDuration());
	}

	@Test
	void chargedHitsBurnAndEverySeventhHitsHarder() {
		zombie.setHealth(20);
		// The first attack is not measured.
		player.attack(zombie);
		for (int hit = 1; hit <= 7; hit++) {
			// The 10-tick gap lets each swing recharge. Bare hands deal 1 damage, and the seventh
			// measured hit deals 1.5.
			tick(10);
			float before = zombie.getHealth();
			player.attack(zombie);
			assertEquals(hit == 7 ? 1.5f : 1f, before - zombie.getHealth(), 1e-4);
		}
		assertEquals(120, zombie.getRemainingFireTicks());
		assertInstanceOf(DustParticleOptions.class, level.sentParticles.get(0));
	}

	@Test
	void killsByAWearerDropHalfAgainAsMuchExperience() {
		zombie.hurt(by(player), 100);
		// A zombie's 5 points times 1.5 is 7.5, which drops as 7.
		assertEquals(7, experienceOnTheGround());
		var dragon = new EnderDragon(level);
		dragon.setPos(30, 64, 0);
		level.m_7967_(dragon);
		dragon.hurt(by(player), 100);
		// 200 ticks let the dragon's death finish. Its 750 = 10 × 60 + 150 is half again 500, on
		// top of the zombie's 7.
		tick(200);
		assertEquals(7 + 10 * 60 + 150, experienceOnTheGround());
	}
}
