// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

public record EntityType(float width, float height) {
	public static final EntityType f_20461_ = new EntityType(0.25f, 0.25f);
	public static final EntityType EXPERIENCE_ORB = new EntityType(0.5f, 0.5f);
	public static final EntityType PLAYER = new EntityType(0.6f, 1.8f);
	public static final EntityType ZOMBIE = new EntityType(0.6f, 1.95f);
	public static final EntityType ENDER_DRAGON = new EntityType(16f, 8f);
	public float m_20678_() { return width; }
	public float m_20679_() { return height; }
}
