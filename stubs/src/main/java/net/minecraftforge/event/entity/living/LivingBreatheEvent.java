// Stand-in for Forge's LivingBreatheEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

public class LivingBreatheEvent extends LivingEvent {
	boolean canBreathe;
	boolean canRefillAir;
	int consumeAirAmount;
	int refillAirAmount;
	public LivingBreatheEvent(LivingEntity entity, boolean canBreathe, int consumeAirAmount, int refillAirAmount) {
		super(entity);
		this.canBreathe = canBreathe;
		this.canRefillAir = canBreathe;
		this.consumeAirAmount = consumeAirAmount;
		this.refillAirAmount = refillAirAmount;
	}
	public boolean canBreathe() { return canBreathe; }
	public void setCanBreathe(boolean canBreathe) { this.canBreathe = canBreathe; }
	public boolean canRefillAir() { return canRefillAir; }
	public void setCanRefillAir(boolean canRefillAir) { this.canRefillAir = canRefillAir; }
	public int getConsumeAirAmount() { return consumeAirAmount; }
	public int getRefillAirAmount() { return refillAirAmount; }
	public void setRefillAirAmount(int amount) { refillAirAmount = amount; }
}
