// Stand-in for Forge's SidedInvWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class SidedInvWrapper extends InvWrapper {
	WorldlyContainer inv;
	Direction side;
	public SidedInvWrapper(WorldlyContainer inv, Direction side) {
		super(inv);
		this.inv = inv;
		this.side = side;
	}
	protected int slot(int i) { return inv.m_7071_(side)[i]; }
	protected boolean canInsert(int i, ItemStack stack) { return inv.m_7155_(slot(i), stack, side); }
	protected boolean canExtract(int i, ItemStack stack) { return inv.m_7157_(slot(i), stack, side); }
	public int getSlots() { return inv.m_7071_(side).length; }
}
