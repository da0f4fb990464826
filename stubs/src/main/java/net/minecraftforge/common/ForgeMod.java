// Stand-in for Forge's ForgeMod.
package net.minecraftforge.common;

import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.registries.*;

public final class ForgeMod {
	public static final RegistryObject<Attribute> SWIM_SPEED =
			new RegistryObject<>(new ResourceLocation("forge", "swim_speed"), new Attribute("forge.swim_speed", 1));
}
