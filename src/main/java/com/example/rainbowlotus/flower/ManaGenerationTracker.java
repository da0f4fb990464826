package com.example.rainbowlotus.flower;

/**
 * Given to every generating flower by GeneratingFlowerMixin.
 */
public interface ManaGenerationTracker {
	/** Game time of the latest generation, or -1. */
	long rainbowLotus$getGenerationTick();
}
