/*
 * Block for the Dire Crafty Crate, built on Botania's open crate block. It creates a
 * DireCraftyCrateBlockEntity and supplies its ticker. On the client the ticker only advances the
 * crate's cooldown, while on the server it calls the entity's static serverTick. When the block is
 * replaced by a different block, the entity's dropOverflow runs before the superclass removal
 * logic.
 */
package com.example.rainbowlotus.compat.avaritia;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import vazkii.botania.common.block.OpenCrateBlock;

/**
 * Botania open crate block with the Dire Crate tile (Avaritia 9×9 crafting agent).
 */
public class DireCraftyCrateBlock extends OpenCrateBlock implements EntityBlock {

    public DireCraftyCrateBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DireCraftyCrateBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState,
                       boolean isMoving) {
        // Triggers only when the block itself changes, not on a mere state change, so state
        // updates drop nothing. dropOverflow runs before the superclass handling.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tile = level.m_7702_(pos);
            if (tile instanceof DireCraftyCrateBlockEntity crate) {
                crate.dropOverflow(level, pos);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                   BlockEntityType<T> type) {
        // The helper returns a ticker only when the requested type matches this mod's registered
        // crate tile type, and null otherwise.
        return createTickerHelper(
                type,
                DireCrateRegistry.TILE.get(),
                level.f_46443_
                        ? (world, pos, blockState, crate) -> crate.tickCooldown()
                        : (world, pos, blockState, crate) -> DireCraftyCrateBlockEntity.serverTick(world, pos, blockState, crate));
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return false;
    }
}
