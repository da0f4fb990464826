// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.*;

public final class Shapes {
	public static VoxelShape empty() { return new VoxelShape(List.of()); }
	public static VoxelShape block() { return m_83064_(new AABB(0, 0, 0, 1, 1, 1)); }
	public static VoxelShape m_83064_(AABB box) { return new VoxelShape(List.of(box)); }
	/**
	 * The op is ignored here, unlike Minecraft, which applies it.
	 */
	public static boolean m_83157_(VoxelShape a, VoxelShape b, BooleanOp op) {
		return a.boxes().stream().anyMatch(box -> b.boxes().stream().anyMatch(box::intersects));
	}
}
