// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	Map<String, Object> values = new HashMap<>();
	private <T> T get(String key, Class<T> type, T fallback) {
		var value = values.get(key);
		return type.isInstance(value) ? type.cast(value) : fallback;
	}
	public boolean contains(String key) { return values.containsKey(key); }
	public void remove(String key) { values.remove(key); }
	public void put(String key, Tag tag) { values.put(key, tag); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putFloat(String key, float value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
	public void putUUID(String key, UUID value) { values.put(key, value); }
	public int getInt(String key) { return get(key, Number.class, 0).intValue(); }
	public long getLong(String key) { return get(key, Number.class, 0).longValue(); }
	public float getFloat(String key) { return get(key, Number.class, 0).floatValue(); }
	public boolean getBoolean(String key) { return get(key, Boolean.class, false); }
	public String getString(String key) { return get(key, String.class, ""); }
	public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
	public UUID getUUID(String key) { return get(key, UUID.class, null); }
	public CompoundTag getCompound(String key) { return get(key, CompoundTag.class, new CompoundTag()); }
	/**
	 * The element type is ignored here; the game returns an empty list when the stored list holds
	 * another type.
	 */
	public ListTag getList(String key, int elementType) { return get(key, ListTag.class, new ListTag()); }
	/**
	 * Only TAG_COMPOUND and TAG_LIST are checked by type; any other id matches any present value,
	 * where the game compares the stored type id.
	 */
	public boolean contains(String key, int type) {
		var value = values.get(key);
		return type == TAG_COMPOUND ? value instanceof CompoundTag : type == TAG_LIST ? value instanceof ListTag : value != null;
	}
	public void m_128365_(String key, Tag tag) { put(key, tag); }
	public void m_128405_(String key, int value) { putInt(key, value); }
	public void m_128356_(String key, long value) { putLong(key, value); }
	public void m_128347_(String key, double value) { values.put(key, value); }
	public void m_128379_(String key, boolean value) { putBoolean(key, value); }
	public int m_128451_(String key) { return getInt(key); }
	public long m_128454_(String key) { return getLong(key); }
	public double m_128459_(String key) { return get(key, Number.class, 0).doubleValue(); }
	public boolean m_128471_(String key) { return getBoolean(key); }
	public CompoundTag m_128469_(String key) { return getCompound(key); }
	public ListTag m_128437_(String key, int elementType) { return getList(key, elementType); }
	public boolean m_128425_(String key, int type) { return contains(key, type); }
	public CompoundTag copy() {
		var copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
		return copy;
	}
	public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }
	public int hashCode() { return values.hashCode(); }

}
