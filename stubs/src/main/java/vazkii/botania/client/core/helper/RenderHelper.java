// Stand-in for Botania's RenderHelper.
package vazkii.botania.client.core.helper;

import net.minecraft.client.gui.*;

public final class RenderHelper {
	public static void renderHUDBox(GuiGraphics gui, int x1, int y1, int x2, int y2) { gui.m_280509_(x1, y1, x2, y2, 0x44000000); }
}
