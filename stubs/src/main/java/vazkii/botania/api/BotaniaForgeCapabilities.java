// Stand-in for Botania's Forge capabilities.
package vazkii.botania.api;

import net.minecraftforge.common.capabilities.*;
import vazkii.botania.api.block.*;

public final class BotaniaForgeCapabilities {
	public static final Capability<Wandable> WANDABLE = new Capability<>("wandable");
}
