// Stand-in for Forge's PlayerEvent and the player events the mod listens to.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraftforge.event.entity.living.*;

public class PlayerEvent extends LivingEvent {
	public PlayerEvent(Player player) { super(player); }
	public Player getEntity() { return (Player) super.getEntity(); }
	public static class BreakSpeed extends PlayerEvent {
		float newSpeed;
		public BreakSpeed(Player player, float speed) {
			super(player);
			newSpeed = speed;
		}
		public float getNewSpeed() { return newSpeed; }
		public void setNewSpeed(float speed) { newSpeed = speed; }
	}
	public static class Clone extends PlayerEvent {
		Player original;
		boolean wasDeath;
		public Clone(Player player, Player original, boolean wasDeath) {
			super(player);
			this.original = original;
			this.wasDeath = wasDeath;
		}
		public Player getOriginal() { return original; }
		public boolean isWasDeath() { return wasDeath; }
	}
}
