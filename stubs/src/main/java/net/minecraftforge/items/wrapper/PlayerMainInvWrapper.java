// Stand-in for Forge's PlayerMainInvWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.player.*;

public class PlayerMainInvWrapper extends InvWrapper {
	public PlayerMainInvWrapper(Inventory inventory) { super(inventory); }
	public int getSlots() { return 36; }
}
