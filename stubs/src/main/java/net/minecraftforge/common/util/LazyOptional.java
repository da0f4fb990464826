// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public class LazyOptional<T> {
	private Supplier<T> supplier;
	private T value;
	private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
	public boolean isPresent() { return supplier != null; }
	public Optional<T> resolve() {
		if (supplier == null) return Optional.empty();
		if (value == null) value = supplier.get();
		return Optional.of(value);
	}
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
	public void invalidate() {
		supplier = null;
		value = null;
	}
}
