/*
 * Registers the Irisotos as a Botania special flower: a block, the block entity type that
 * IrisotosBlockEntity's constructor looks up, and a block item. The three registry objects refer
 * to each other only inside suppliers, so none is resolved before its register fires.
 */
package com.example.rainbowlotus.flower;

import com.example.rainbowlotus.RainbowLotus;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vazkii.botania.common.block.flower.SpecialFlowerBlock;
import vazkii.botania.xplat.XplatAbstractions;

public final class ModFlowerBlocks {

	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, RainbowLotus.MOD_ID);
	public static final DeferredRegister<BlockEntityType<?>> TILES =
			DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, RainbowLotus.MOD_ID);
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, RainbowLotus.MOD_ID);

	/**
	 * IRISOTOS_TILE is named through the class because a simple-name reference to a later static
	 * field is an illegal forward reference, even inside a lambda. The flower receives the
	 * RegistryObject itself and can resolve it later.
	 */
	public static final RegistryObject<Block> IRISOTOS = BLOCKS.register("irisotos",
			() -> new SpecialFlowerBlock(BlockBehaviour.Properties.of(), ModFlowerBlocks.IRISOTOS_TILE));
	/**
	 * The type is bound to the IRISOTOS block, whose value must exist when this supplier runs.
	 */
	public static final RegistryObject<BlockEntityType<IrisotosBlockEntity>> IRISOTOS_TILE = TILES.register("irisotos",
			() -> XplatAbstractions.INSTANCE.createBlockEntityType(IrisotosBlockEntity::new, IRISOTOS.get()));
	public static final RegistryObject<Item> IRISOTOS_ITEM = ITEMS.register("irisotos",
			() -> new BlockItem(IRISOTOS.get(), new Item.Properties()));

	private ModFlowerBlocks() {
	}
}
