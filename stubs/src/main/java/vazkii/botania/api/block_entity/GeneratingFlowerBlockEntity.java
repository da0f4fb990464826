// Stand-in for Botania's GeneratingFlowerBlockEntity.
package vazkii.botania.api.block_entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import vazkii.botania.api.internal.*;

public abstract class GeneratingFlowerBlockEntity extends BlockEntity {
	int mana;
	protected GeneratingFlowerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	public abstract int getMaxMana();
	public abstract int getColor();
	public int getMana() { return mana; }
	public void addMana(int amount) { mana = Math.min(getMaxMana(), mana + amount); }
	public void tickFlower() { if (f_58857_ != null && !f_58857_.f_46443_ && mana < getMaxMana()) addMana(1); }
	public void sync() { VanillaPacketDispatcher.dispatchTEToNearbyPlayers(this); }
}
