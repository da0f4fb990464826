// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
	Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	double baseValue;
	public AttributeInstance(Attribute attribute) { baseValue = attribute.defaultValue(); }
	public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
	public void m_22120_(UUID id) { modifiers.remove(id); }
	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
	}
	/**
	 * Treats every modifier as multiply-total whatever its operation, unlike Minecraft.
	 */
	public double getValue() {
		return modifiers.values().stream().mapToDouble(m -> 1 + m.amount()).reduce(baseValue, (value, factor) -> value * factor);
	}
}
