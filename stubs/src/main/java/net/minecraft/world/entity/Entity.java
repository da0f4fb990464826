// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	EntityType type;
	Level level;
	UUID uuid = UUID.randomUUID();
	CompoundTag persistentData = new CompoundTag();
	Vec3 position = Vec3.f_82478_;
	Vec3 deltaMovement = Vec3.f_82478_;
	float yRot;
	float xRot;
	int airSupply = 300;
	int remainingFireTicks;
	boolean removed;
	Entity vehicle;
	public int f_19797_;
	public int tickCount;
	public float f_19789_;
	protected Entity(EntityType type, Level level) {
		this.type = type;
		this.level = level;
	}
	public Level level() { return level; }
	public Level m_9236_() { return level; }
	public UUID getUUID() { return uuid; }
	public CompoundTag getPersistentData() { return persistentData; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public Vec3 m_20182_() { return position; }
	public double getX() { return position.f_82479_; }
	public double getY() { return position.f_82480_; }
	public double getZ() { return position.f_82481_; }
	public double m_20186_() { return getY(); }
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
	public AABB m_20191_() {
		double half = type.width() / 2;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height(), getZ() + half);
	}
	public void m_20256_(Vec3 motion) { deltaMovement = motion; }
	public double m_20280_(Entity other) {
		var d = other.position.m_82546_(position);
		return d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_;
	}
	public boolean m_213877_() { return removed; }
	public void discard() { removed = true; }
	public boolean m_6084_() { return !removed; }
	public boolean isAlive() { return m_6084_(); }
	public void startRiding(Entity vehicle) { this.vehicle = vehicle; }
	public boolean m_20159_() { return vehicle != null; }
	public void m_8127_() { vehicle = null; }
	public int m_6062_() { return 300; }
	public int getAirSupply() { return airSupply; }
	public void setAirSupply(int air) { airSupply = air; }
	public void setSecondsOnFire(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
	public int getRemainingFireTicks() { return remainingFireTicks; }
	private FluidState fluidAt(double y) { return level.m_8055_(BlockPos.m_274561_(getX(), y, getZ())).m_60819_(); }
	public boolean m_204029_(TagKey<FluidState> tag) { return fluidAt(getY() + type.height() * 0.85).is(tag); }
	public boolean m_20072_() { return fluidAt(getY()) == FluidState.WATER; }
	public boolean m_20077_() { return fluidAt(getY()) == FluidState.LAVA; }
	/**
	 * Worked out from a collision test just below the feet on every call, unlike Minecraft, which
	 * keeps a flag that movement updates.
	 */
	public boolean m_20096_() {
		var box = m_20191_();
		return !level.m_45772_(new AABB(box.minX(), getY() - 0.001, box.minZ(), box.maxX(), getY(), box.maxZ()));
	}
	/**
	 * Unlike Minecraft, this tick adds the whole motion to the position, with no collision,
	 * gravity or drag.
	 */
	public void tick() {
		tickCount = ++f_19797_;
		position = position.m_82520_(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_);
		if (remainingFireTicks > 0) remainingFireTicks--;
	}
}
