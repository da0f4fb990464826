// Stand-in for Minecraft's FoodData.
package net.minecraft.world.food;

/**
 * No hunger ticking, unlike Minecraft.
 */
public class FoodData {
	int foodLevel = 20;
	float saturationLevel = 5;
	float exhaustionLevel;
	public float getExhaustionLevel() { return exhaustionLevel; }
	public int m_38702_() { return foodLevel; }
	public float m_38722_() { return saturationLevel; }
	public void m_38717_(float saturation) { saturationLevel = saturation; }
	public void m_150378_(float exhaustion) { exhaustionLevel = exhaustion; }
}
