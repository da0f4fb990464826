// Stand-in for Minecraft's NbtOps.
package net.minecraft.nbt;

public final class NbtOps {
	public static final NbtOps INSTANCE = new NbtOps();
}
