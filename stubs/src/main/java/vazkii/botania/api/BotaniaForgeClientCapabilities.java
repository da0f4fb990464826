// Stand-in for Botania's Forge client capabilities.
package vazkii.botania.api;

import net.minecraftforge.common.capabilities.*;
import vazkii.botania.api.block.*;

public final class BotaniaForgeClientCapabilities {
	public static final Capability<WandHUD> WAND_HUD = new Capability<>("wand_hud");
}
