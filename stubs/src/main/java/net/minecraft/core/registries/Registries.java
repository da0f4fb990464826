// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public final class Registries {
	/**
	 * A registry here, where the game gives a ResourceKey.
	 */
	public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TAB = new IForgeRegistry<>("creative_mode_tab");
}
