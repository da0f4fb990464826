// Stand-in for Forge's LivingExperienceDropEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

public class LivingExperienceDropEvent extends LivingEvent {
	int droppedExperience;
	public LivingExperienceDropEvent(LivingEntity entity, int experience) {
		super(entity);
		this.droppedExperience = experience;
	}
	public int getDroppedExperience() { return droppedExperience; }
	public void setDroppedExperience(int experience) { droppedExperience = experience; }
}
