/*
 * Holds the crate's block, item and block entity type, each in its own deferred register under the
 * id dire_crafty_crate. The item's supplier reads BLOCK, so the block must already be registered
 * when items are created. The test without Avaritia expects no dire_crafty_crate key among blocks.
 */
package com.example.rainbowlotus.compat.avaritia;

import com.example.rainbowlotus.RainbowLotus;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class DireCrateRegistry {

	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, RainbowLotus.MOD_ID);
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, RainbowLotus.MOD_ID);
	public static final DeferredRegister<BlockEntityType<?>> TILES =
			DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, RainbowLotus.MOD_ID);

	public static final RegistryObject<Block> BLOCK = BLOCKS.register("dire_crafty_crate",
			() -> new DireCraftyCrateBlock(BlockBehaviour.Properties.of()));
	public static final RegistryObject<Item> ITEM = ITEMS.register("dire_crafty_crate",
			() -> new BlockItem(BLOCK.get(), new Item.Properties()));
	/**
	 * createType is passed as the supplier itself, so the type is built only when this register
	 * fires.
	 */
	public static final RegistryObject<BlockEntityType<DireCraftyCrateBlockEntity>> TILE = TILES.register("dire_crafty_crate",
			DireCraftyCrateBlockEntity::createType);

	private DireCrateRegistry() {
	}
}
