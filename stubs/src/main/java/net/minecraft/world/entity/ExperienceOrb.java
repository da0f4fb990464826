// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ExperienceOrb extends Entity {
	int value;
	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		super(EntityType.EXPERIENCE_ORB, level);
		setPos(x, y, z);
		this.value = value;
	}
	public int getValue() { return value; }
	/**
	 * Unlike Minecraft, no pickup delay or mending repair.
	 */
	public void m_6123_(Player player) {
		if (m_213877_()) return;
		player.giveExperiencePoints(value);
		discard();
	}
}
