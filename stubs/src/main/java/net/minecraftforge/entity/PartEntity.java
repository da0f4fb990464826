// Stand-in for Forge's PartEntity.
package net.minecraftforge.entity;

import net.minecraft.world.entity.*;

public abstract class PartEntity<T extends Entity> extends Entity {
	T parent;
	protected PartEntity(EntityType type, T parent) {
		super(type, parent.level());
		this.parent = parent;
	}
	public T getParent() { return parent; }
}
