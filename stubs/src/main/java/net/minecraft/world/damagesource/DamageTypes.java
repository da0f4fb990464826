// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;

public final class DamageTypes {
	public static final ResourceKey<DamageSource> PLAYER_ATTACK = ResourceKey.create("player_attack");
	public static final ResourceKey<DamageSource> DROWN = ResourceKey.create("drown");
}
