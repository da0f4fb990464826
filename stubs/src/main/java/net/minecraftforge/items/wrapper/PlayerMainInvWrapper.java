// Stand-in for Forge's PlayerMainInvWrapper: the 36 main slots.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.player.*;

public class PlayerMainInvWrapper extends InvWrapper {
	public PlayerMainInvWrapper(Inventory inventory) { super(inventory); }
	public int getSlots() { return 36; }
}
