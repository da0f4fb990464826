// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;

public final class Blocks {
	public static final Block AIR = new Block(Properties.of().noCollission());
	public static final Block STONE = new Block(Properties.of().requiresCorrectToolForDrops());
	/**
	 * WATER is a plain Block here, not a liquid block as in Minecraft.
	 */
	public static final Block WATER = new Block(Properties.of().fluid(FluidState.WATER));
	public static final Block DEAD_BUSH = new Block(Properties.of().noCollission());
	public static final Block f_50450_ = new Block(Properties.of());
	public static final Block f_50128_ = new Block(Properties.of());
	public static final Block f_50683_ = new Block(Properties.of());
	public static final Block f_50684_ = new Block(Properties.of());
	public static final Block f_50083_ = new Block(Properties.of().noCollission());
	public static final Block f_50084_ = new Block(Properties.of().noCollission());
	public static final Block f_152499_ = new Block(Properties.of().noCollission());
	public static final Block f_50070_ = new Block(Properties.of().noCollission());
	public static final Block f_50685_ = new Block(Properties.of().noCollission());
}
