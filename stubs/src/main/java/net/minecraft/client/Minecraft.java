// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;

public class Minecraft {
	static final Minecraft INSTANCE = new Minecraft();
	public final Font f_91062_ = new Font();
	/**
	 * Fixed 854x480 at gui scale 2; the game tracks the real window.
	 */
	Window window = new Window(854, 480, 2);
	public Player player;
	public BlockPos hitResult;
	public static Minecraft getInstance() { return INSTANCE; }
	public Window m_91268_() { return window; }
	public record Window(int width, int height, double guiScale) {
		public int m_85445_() { return (int) Math.ceil(width / guiScale); }
		public int m_85446_() { return (int) Math.ceil(height / guiScale); }
	}
}
