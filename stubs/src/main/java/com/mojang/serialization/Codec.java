// Stand-in for Mojang's DataFixerUpper Codec, over NBT only.
package com.mojang.serialization;

import net.minecraft.nbt.*;

public interface Codec<A> {
	DataResult<Tag> encodeStart(NbtOps ops, A value);
	DataResult<A> parse(NbtOps ops, Tag tag);
}
