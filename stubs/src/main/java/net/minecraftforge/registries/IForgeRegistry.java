// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

/**
 * A class holding plain maps here, while Forge's IForgeRegistry is an interface.
 */
public class IForgeRegistry<V> {
	String name;
	Map<ResourceLocation, V> values = new LinkedHashMap<>();
	Map<V, ResourceLocation> keys = new IdentityHashMap<>();
	public IForgeRegistry(String name) { this.name = name; }
	public void register(ResourceLocation id, V value) {
		if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + name + " id: " + id);
		keys.put(value, id);
	}
	public ResourceLocation getKey(V value) { return keys.get(value); }
	public V getValue(ResourceLocation id) { return values.get(id); }
	public Set<ResourceLocation> getKeys() { return values.keySet(); }
	public String toString() { return name; }
}
