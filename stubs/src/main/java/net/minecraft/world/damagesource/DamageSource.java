// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public record DamageSource(ResourceKey<DamageSource> type, Entity getDirectEntity, Entity m_7639_) {
	public boolean is(ResourceKey<DamageSource> other) { return type.equals(other); }
}
