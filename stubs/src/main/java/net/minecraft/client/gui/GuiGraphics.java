// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
	public record Drawn(String kind, String text, int color) {
	}
	/**
	 * Records each call instead of rendering, where the game's GuiGraphics draws to screen.
	 */
	public final List<Drawn> drawn = new ArrayList<>();
	public int m_280488_(Font font, String text, int x, int y, int color) {
		drawn.add(new Drawn("string", text, color));
		return x + font.m_92895_(text);
	}
	public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }
	public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add(new Drawn("fill", (x2 - x1) + "x" + (y2 - y1), color)); }
	public void m_280480_(ItemStack stack, int x, int y) { drawn.add(new Drawn("item", stack.toString(), 0)); }
	public void m_280370_(Font font, ItemStack stack, int x, int y) { drawn.add(new Drawn("count", String.valueOf(stack.getCount()), 0)); }
}
