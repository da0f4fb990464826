// Stand-in for Botania's HUDHandler.
package vazkii.botania.client.gui;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import vazkii.botania.api.*;
import vazkii.botania.common.item.*;

public final class HUDHandler {
	public static void renderManaBar(GuiGraphics gui, int x, int y, int width, float alpha, int mana, int maxMana) {
		// Records a text entry instead of drawing the bar.
		gui.drawn.add(new GuiGraphics.Drawn("mana", mana + "/" + maxMana, width));
	}
	public static void onDrawScreenPost(GuiGraphics gui, Minecraft mc) {
		if (mc.player == null || mc.hitResult == null || !mc.player.getMainHandItem().m_150930_(BotaniaItems.twigWand)) return;
		var blockEntity = mc.player.level().m_7702_(mc.hitResult);
		if (blockEntity != null) {
			blockEntity.getCapability(BotaniaForgeClientCapabilities.WAND_HUD, null).resolve().ifPresent(hud -> hud.renderHUD(gui, mc));
		}
	}
}
