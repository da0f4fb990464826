package com.example.rainbowlotus.flower;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import vazkii.botania.api.block_entity.GeneratingFlowerBlockEntity;
import vazkii.botania.common.block.flower.generating.EndoflameBlockEntity;
import vazkii.botania.common.block.flower.generating.HydroangeasBlockEntity;
import vazkii.botania.common.block.flower.generating.ThermalilyBlockEntity;

/**
 * Makes mana from the tracked kinds of generating flowers working nearby.
 */
public class IrisotosBlockEntity extends GeneratingFlowerBlockEntity {

	/** Blocks searched in each direction. */
	public static final int RANGE = 6;
	/** A flower counts as working for this many ticks after it last generated mana. */
	public static final long WORKING_TICKS = 100L;
	/** Mana added each tick for every working kind. */
	public static final int MANA_PER_KIND = 2;

	/** Index i is named by the hud.rainbow_lotus.flower.i language key. */
	private static final List<Class<? extends GeneratingFlowerBlockEntity>> TRACKED_FLOWERS = List.of(
			HydroangeasBlockEntity.class, EndoflameBlockEntity.class, ThermalilyBlockEntity.class);

	/** Bit i is set while tracked kind i works in range. */
	private int workingFlowers;

	public IrisotosBlockEntity(BlockPos pos, BlockState state) {
		super(ModFlowerBlocks.IRISOTOS_TILE.get(), pos, state);
	}

	public static List<Class<? extends GeneratingFlowerBlockEntity>> getTrackedFlowers() {
		return TRACKED_FLOWERS;
	}

	public boolean isFlowerWorking(int index) {
		return index >= 0 && index < TRACKED_FLOWERS.size() && (workingFlowers >> index & 1) != 0;
	}

	@Override
	public void tickFlower() {
		super.tickFlower();
		if (f_58857_ == null || f_58857_.f_46443_) return;
		long now = f_58857_.m_46467_();
		int working = 0;
		for (int dx = -RANGE; dx <= RANGE; dx++) {
			for (int dy = -RANGE; dy <= RANGE; dy++) {
				for (int dz = -RANGE; dz <= RANGE; dz++) {
					BlockEntity be = f_58857_.m_7702_(f_58858_.offset(dx, dy, dz));
					for (int i = 0; i < TRACKED_FLOWERS.size(); i++) {
						if (TRACKED_FLOWERS.get(i).isInstance(be)) {
							long tick = ((ManaGenerationTracker) be).rainbowLotus$getGenerationTick();
							if (tick >= 0 && now - tick <= WORKING_TICKS) working |= 1 << i;
						}
					}
				}
			}
		}
		if (working != 0) addMana(MANA_PER_KIND * Integer.bitCount(working));
		if (working != workingFlowers) {
			workingFlowers = working;
			sync();
		}
	}

	@Override
	public void writeToPacketNBT(CompoundTag tag) {
		super.writeToPacketNBT(tag);
		tag.m_128405_("workingFlowers", workingFlowers);
	}

	@Override
	public void readFromPacketNBT(CompoundTag tag) {
		super.readFromPacketNBT(tag);
		workingFlowers = tag.m_128451_("workingFlowers");
	}

	@Override
	public int getMaxMana() {
		return 2000;
	}

	@Override
	public int getColor() {
		return 0xE59BF2;
	}
}
