// Stand-in for Forge's LivingExperienceDropEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class LivingExperienceDropEvent extends LivingEvent {
	private final Player attackingPlayer;
	private int droppedExperience;
	public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int experience) {
		super(entity);
		this.attackingPlayer = attackingPlayer;
		this.droppedExperience = experience;
	}
	public int getDroppedExperience() { return droppedExperience; }
	public void setDroppedExperience(int experience) { droppedExperience = experience; }
}
