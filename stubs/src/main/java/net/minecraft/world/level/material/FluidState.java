// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.*;

public record FluidState(String name) {
	public static final FluidState EMPTY = new FluidState("empty");
	public static final FluidState WATER = new FluidState("water");
	public static final FluidState LAVA = new FluidState("lava");
	public boolean m_76178_() { return this == EMPTY; }
	/**
	 * Matches on the tag's path name, not on tag membership as in Minecraft.
	 */
	public boolean is(TagKey<FluidState> tag) { return tag.location().getPath().equals(name); }
}
