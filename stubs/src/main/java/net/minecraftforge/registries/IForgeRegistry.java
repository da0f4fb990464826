// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
	void register(ResourceLocation id, V value);
	ResourceLocation getKey(V value);
	V getValue(ResourceLocation id);
	Set<ResourceLocation> getKeys();
}
