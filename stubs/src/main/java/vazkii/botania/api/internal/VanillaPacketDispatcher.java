// Stand-in for Botania's VanillaPacketDispatcher.
package vazkii.botania.api.internal;

import net.minecraft.server.level.*;
import net.minecraft.world.level.block.entity.*;

public final class VanillaPacketDispatcher {
	public static void dispatchTEToNearbyPlayers(BlockEntity blockEntity) {
		// Records the tag, while Botania sends players a packet.
		if (blockEntity.m_58904_() instanceof ServerLevel level) level.sentBlockUpdates.put(blockEntity.getBlockPos(), blockEntity.getUpdateTag());
	}
}
