/*
 * Tests the eternal petal on generating flowers, the eternal Hydroangeas outliving decay, the
 * Irisotos's mana from working kinds, and its HUD as read on a client. Each test starts with a
 * stack of three petals.
 */
package com.example.rainbowlotus.flower;

import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import com.example.rainbowlotus.*;
import com.example.rainbowlotus.item.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;
import vazkii.botania.api.block_entity.*;
import vazkii.botania.client.fx.*;
import vazkii.botania.common.block.*;

/** The eternal petal, the eternal Hydroangeas, the Irisotos and its HUD. */
class FlowersTest extends TestHost {
	final ItemStack petals = new ItemStack(ModItems.ETERNAL_PETAL.get(), 3);

	FlowersTest() throws Exception {
	}

	InteractionResult usePetal(BlockPos pos) {
		// The same stack goes back in hand each time, so its count carries across uses.
		player.setItemInHand(petals);
		return player.useItemOn(pos, Direction.UP);
	}

	boolean eternal(BlockPos pos) {
		// Reads the flag the petal writes into the block entity's persistent data.
		return level.m_7702_(pos).getPersistentData().getBoolean(EternalPetalItem.KEY_ETERNAL);
	}

	@Test
	void petalMarksAGeneratingFlowerOnceForOnePetalAndRefusesTheIrisotos() {
		GeneratingFlowerBlockEntity flower = place(POS, BotaniaFlowerBlocks.hydroangeas);
		place(POS.east(), ModFlowerBlocks.IRISOTOS.get());
		// The first use marks the flower and spends a petal. The second only reports that the
		// flower is already eternal.
		usePetal(POS);
		usePetal(POS);
		assertEquals(InteractionResult.PASS, usePetal(POS.east()));
		// Stone is no flower, so this returns PASS with no message.
		assertEquals(InteractionResult.PASS, usePetal(POS.below()));
		assertEquals(2, petals.getCount());
		assertFalse(eternal(POS.east()));
		assertEquals("[The flower will bloom forever., This flower is already eternal., The Irisotos refuses the Eternal Petal.]", player.messages.toString());
		assertInstanceOf(SparkleParticleData.class, level.sentParticles.get(0));
		level.removeBlock(POS);
		place(POS, BotaniaFlowerBlocks.hydroangeas);
		// Loading the old flower's saved data into a fresh Hydroangeas must bring the eternal flag
		// back.
		level.m_7702_(POS).load(flower.saveWithoutMetadata());
		assertTrue(eternal(POS));
		assertEquals("Use on a generating flower to keep it from withering.", petals.getTooltipLines(player, TooltipFlag.NORMAL).get(1).getString());
		// With that ability flag set, marking an endoflame leaves the petal count at 2.
		player.m_150110_().f_35937_ = true;
		level.removeBlock(POS);
		place(POS, BotaniaFlowerBlocks.endoflame);
		usePetal(POS);
		assertEquals(2, petals.getCount());
	}

	@Test
	void onlyTheEternalHydroangeasOutlivesTheDecayTime() {
		GeneratingFlowerBlockEntity flower = place(POS, BotaniaFlowerBlocks.hydroangeas);
		place(POS.west(), BotaniaFlowerBlocks.hydroangeas);
		usePetal(POS);
		// Just past the decay time the unmarked neighbour has become a dead bush. After twice
		// that, the marked flower is still the same block entity and still holds mana.
		tick(72001);
		assertTrue(level.m_8055_(POS.west()).m_60713_(Blocks.DEAD_BUSH));
		tick(72001);
		assertSame(flower, level.m_7702_(POS));
		assertTrue(flower.getMana() > 0);
	}

	@Test
	void irisotosMakesManaFromTheWorkingKindsInRange() {
		IrisotosBlockEntity irisotos = place(POS, ModFlowerBlocks.IRISOTOS.get());
		place(POS.east(), BotaniaFlowerBlocks.hydroangeas);
		place(POS.west(), BotaniaFlowerBlocks.endoflame);
		// RANGE + 1 is 7 blocks east, outside the ±6 cube, so Thermalily's bit stays clear.
		place(POS.offset(IrisotosBlockEntity.RANGE + 1, 0, 0), BotaniaFlowerBlocks.thermalily);
		tick(10);
		assertTrue(irisotos.isFlowerWorking(0) && irisotos.isFlowerWorking(1) && !irisotos.isFlowerWorking(2));
		// At 2 mana per working kind, two kinds add 4 per tick and one kind adds 2, so the next 10
		// ticks add less than these did.
		int two = irisotos.getMana();
		level.removeBlock(POS.west());
		tick(10);
		int one = irisotos.getMana() - two;
		level.removeBlock(POS.east());
		// Waiting WORKING_TICKS + 1 ticks lets the last flower's 100-tick window run out, after
		// which mana stays flat.
		tick((int) IrisotosBlockEntity.WORKING_TICKS + 1);
		int none = irisotos.getMana();
		tick(10);
		assertTrue(two > one && one > 0 && none == irisotos.getMana());
	}

	@Test
	void clientWandHudListsTheKindsTheServerFoundWorkingTheStatusAndTheMana() {
		place(POS, ModFlowerBlocks.IRISOTOS.get());
		place(POS.east(), BotaniaFlowerBlocks.hydroangeas);
		tick(5);
		var client = new Level(true, Level.OVERWORLD);
		client.setBlock(POS, ModFlowerBlocks.IRISOTOS.get().defaultBlockState());
		// The client flower gets only the block update data sent by the server, which carries the
		// workingFlowers bits.
		client.m_7702_(POS).load(level.sentBlockUpdates.get(POS));
		// tickFlower adds 2 mana for one kind before it syncs, and it syncs only when the bits
		// change. The update therefore carries 2/2000. Bit 0 marks Hydroangeas as working, giving
		// 1 / 3.
		assertEquals(List.of("Irisotos", "2/2000", "\u2714 Hydroangeas", "\u2718 Endoflame", "\u2718 Thermalily", "Working: 1 / 3"), hud(new Player(client) {}, POS));
	}
}
