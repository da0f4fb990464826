// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.*;

/**
 * Accepts mixed element types, which the game's ListTag refuses.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	public ListTag copy() {
		var copy = new ListTag();
		forEach(tag -> copy.add(tag.copy()));
		return copy;
	}
}
