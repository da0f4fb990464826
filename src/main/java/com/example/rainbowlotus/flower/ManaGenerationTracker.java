package com.example.rainbowlotus.flower;

/**
 * Given to every Botania generating flower by
 * {@link com.example.rainbowlotus.mixin.GeneratingFlowerMixin}.
 */
public interface ManaGenerationTracker {
    /**
     * The game time of the flower's latest mana generation, or -1 when none has been recorded.
     */
    long rainbowLotus$getGenerationTick();
}
