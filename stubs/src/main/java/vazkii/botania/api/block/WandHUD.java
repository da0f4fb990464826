// Stand-in for Botania's WandHUD.
package vazkii.botania.api.block;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;

public interface WandHUD {
	void renderHUD(GuiGraphics gui, Minecraft mc);
}
