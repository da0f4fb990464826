// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.*;

public record VoxelShape(List<AABB> boxes) {
	public VoxelShape m_83216_(double x, double y, double z) { return new VoxelShape(boxes.stream().map(box -> box.move(x, y, z)).toList()); }
}
