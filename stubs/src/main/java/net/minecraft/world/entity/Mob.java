// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class Mob extends LivingEntity {
	protected int xpReward = 5;
	public Mob(EntityType type, Level level) { super(type, level); }
	/**
	 * Returns xpReward alone, unlike Minecraft, which adds to it for worn or held items.
	 */
	protected int getExperienceReward() { return xpReward; }
}
