// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import top.theillusivec4.curios.api.*;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) { super(level); }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public ServerLevel m_284548_() { return serverLevel(); }
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setRot(yRot, xRot);
	}
	/**
	 * Skips the block's own use between onItemUseFirst and useOn, which the game tries.
	 */
	public InteractionResult useItemOn(BlockPos pos, Direction face) {
		var stack = getMainHandItem();
		var context = new UseOnContext(this, pos, face);
		var result = stack.isEmpty() ? InteractionResult.PASS : stack.getItem().onItemUseFirst(stack, context);
		if (result != InteractionResult.PASS || stack.isEmpty()) return result;
		int count = stack.getCount();
		result = stack.getItem().useOn(context);
		if (isCreative()) stack.setCount(count);
		return result;
	}
	public void destroyBlock(BlockPos pos) {
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level().m_8055_(pos), this));
		level().removeBlock(pos);
	}
	/**
	 * Builds the clone directly here; the game respawns through its player list.
	 */
	public ServerPlayer respawn() {
		var clone = new ServerPlayer(serverLevel());
		clone.setPos(getX(), getY(), getZ());
		clone.getPersistentData().put("PlayerPersisted", getPersistentData().getCompound("PlayerPersisted").copy());
		CuriosApi.copyCurios(this, clone);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, this, true));
		discard();
		level().m_7967_(clone);
		return clone;
	}
}
