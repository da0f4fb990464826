// Stand-in for Forge's AttachCapabilitiesEvent.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.eventbus.api.*;

public class AttachCapabilitiesEvent<T> extends Event {
	Class<T> type;
	T object;
	Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
	public AttachCapabilitiesEvent(Class<T> type, T object) { this.type = type; this.object = object; }
	public java.lang.reflect.Type getGenericType() { return type; }
	public T getObject() { return object; }
	/**
	 * Returns the live map here, while Forge returns an unmodifiable view of it.
	 */
	public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return capabilities; }
	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		if (capabilities.putIfAbsent(key, provider) != null) throw new IllegalStateException("Duplicate Capability Key: " + key + " " + provider);
	}
}
