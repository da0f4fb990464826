// Stand-in for Mojang's DataFixerUpper Codec, over NBT only.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;

/**
 * Takes only NbtOps, unlike the library Codec, which is generic over DynamicOps.
 */
public interface Codec<A> {
	DataResult<Tag> encodeStart(NbtOps ops, A value);
	DataResult<A> parse(NbtOps ops, Tag tag);
	record DataResult<R>(Optional<R> result, String error) {
		public static <R> DataResult<R> success(R value) { return new DataResult<>(Optional.of(value), null); }
		public static <R> DataResult<R> error(String message) { return new DataResult<>(Optional.empty(), message); }
		public <R2> DataResult<R2> flatMap(Function<? super R, DataResult<R2>> function) {
			return result.isPresent() ? function.apply(result.get()) : error(error);
		}
	}
}
