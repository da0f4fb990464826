// Stand-in for Minecraft's EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class EnderDragon extends Mob {
	public EnderDragon(Level level) {
		super(EntityType.ENDER_DRAGON, level);
		xpReward = 0;
	}
	/**
	 * No rising or first-kill bonus, unlike Minecraft.
	 */
	protected void tickDeath() {
		deathTime++;
		if (deathTime > 150 && deathTime % 5 == 0) awardExperience(40);
		if (deathTime == 200) {
			awardExperience(100);
			discard();
		}
	}
}
