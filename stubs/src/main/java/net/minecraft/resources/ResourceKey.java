// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
	/**
	 * Built from one id, without a registry.
	 */
	public static <T> ResourceKey<T> create(String id) { return new ResourceKey<>(new ResourceLocation(id)); }
	public ResourceLocation m_135782_() { return location; }
}
