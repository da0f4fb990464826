// Stand-in for Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

/**
 * No range clamping, unlike Minecraft.
 */
public record Attribute(String name, double defaultValue) {
	public static final Attribute MAX_HEALTH = new Attribute("generic.max_health", 20);
	public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage", 1);
	public static final Attribute ATTACK_SPEED = new Attribute("generic.attack_speed", 4);
}
