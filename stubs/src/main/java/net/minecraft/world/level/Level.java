// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("overworld");
	public final boolean f_46443_;
	ResourceKey<Level> dimension;
	Map<BlockPos, BlockState> blocks = new HashMap<>();
	Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	List<Entity> entities = new ArrayList<>();
	WorldBorder worldBorder = new WorldBorder();
	RecipeManager recipeManager = new RecipeManager();
	long gameTime;
	public Level(boolean clientSide, ResourceKey<Level> dimension) { this.f_46443_ = clientSide; this.dimension = dimension; }
	public boolean isClientSide() { return f_46443_; }
	public long m_46467_() { return gameTime; }
	public ResourceKey<Level> m_46472_() { return dimension; }
	/**
	 * Fixed overworld limits for every dimension, unlike Minecraft, where the dimension type sets
	 * them.
	 */
	public int m_141937_() { return -64; }
	public int m_151558_() { return 320; }
	public WorldBorder m_6857_() { return worldBorder; }
	public RecipeManager m_7465_() { return recipeManager; }
	/**
	 * Checks height only, unlike Minecraft, which also checks the horizontal world limit.
	 */
	public boolean m_46805_(BlockPos pos) { return pos.y() >= m_141937_() && pos.y() < m_151558_(); }
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * Unlike Minecraft, no flags, neighbor updates or placement hook; only the old block's m_6810_
	 * runs.
	 */
	public void setBlock(BlockPos pos, BlockState state) {
		BlockState old = m_8055_(pos);
		blocks.put(pos, state);
		old.m_60734_().m_6810_(old, this, pos, state, false);
		if (state.m_60734_() instanceof EntityBlock block && m_7702_(pos) == null) {
			BlockEntity blockEntity = block.m_142194_(pos, state);
			if (blockEntity != null) {
				blockEntity.setLevel(this);
				blockEntities.put(pos, blockEntity);
			}
		}
	}
	public void removeBlock(BlockPos pos) { setBlock(pos, Blocks.AIR.defaultBlockState()); }
	public void removeBlockEntity(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null) removed.setRemoved();
	}
	public boolean m_7967_(Entity entity) { return entities.add(entity); }
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box)).map(type::cast).toList();
	}
	/**
	 * Only block shapes count; entities and the world border never block, unlike Minecraft.
	 */
	public boolean m_45772_(AABB box) {
		for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++)
			for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++)
				for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (m_8055_(pos).m_60742_(this, pos, null).boxes().stream().anyMatch(b -> b.move(pos.x(), pos.y(), pos.z()).intersects(box)))
						return false;
				}
		return true;
	}
	public boolean m_45756_(Entity entity, AABB box) { return m_45772_(box); }
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void tick() {
		gameTime++;
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockState state = blockEntity.getBlockState();
			if (!blockEntity.m_58901_() && state.m_60734_() instanceof EntityBlock block) {
				BlockEntityTicker ticker = block.m_142354_(this, state, blockEntity.getType());
				if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
			}
		}
		for (Entity entity : List.copyOf(entities)) { if (!entity.m_213877_()) entity.tick(); }
		entities.removeIf(Entity::m_213877_);
	}
	public static class WorldBorder {
		double size = 5.9999968E7;
		public boolean m_61937_(BlockPos pos) {
			double half = size / 2;
			return pos.x() + 1 > -half && pos.x() < half && pos.z() + 1 > -half && pos.z() < half;
		}
	}
	public static class RecipeManager {
		List<Recipe<?>> recipes = new ArrayList<>();
		public void replaceRecipes(Iterable<? extends Recipe<?>> loaded) {
			recipes.clear();
			loaded.forEach(recipes::add);
		}
		@SuppressWarnings("unchecked")
		public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
			return recipes.stream().filter(r -> r.getType() == type).map(r -> (T) r).toList();
		}
	}
}
