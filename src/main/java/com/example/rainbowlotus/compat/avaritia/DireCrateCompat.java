package com.example.rainbowlotus.compat.avaritia;

import com.example.rainbowlotus.RainbowLotus;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

import vazkii.botania.api.BotaniaForgeCapabilities;
import vazkii.botania.forge.CapabilityUtil;

/**
 * Optional Avaritia compatibility: the Dire Crafty Crate and its registries
 * are only registered when Avaritia is loaded.
 */
public final class DireCrateCompat {

	public static final String AVARITIA_MODID = "avaritia";

	private static boolean available;

	/** @return whether Avaritia is loaded and this compat is active */
	public static boolean init(IEventBus modBus) {
		// Set before any return, so isAvailable stays false when Avaritia is absent or init has
		// not run.
		available = ModList.get().isLoaded(AVARITIA_MODID);
		if (!available) {
			RainbowLotus.LOGGER.info(
					"[RainbowLotus] Avaritia not found - Dire Crafty Crate disabled.");
			return false;
		}

		// The crate registries are registered only when Avaritia is loaded.
		DireCrateRegistry.BLOCKS.register(modBus);
		DireCrateRegistry.ITEMS.register(modBus);
		DireCrateRegistry.TILES.register(modBus);

		// Attaches the wandable capability to the crate block entity.
		MinecraftForge.EVENT_BUS.register(DireCrateCapabilities.class);

		RainbowLotus.LOGGER.info(
				"[RainbowLotus] Avaritia found - Dire Crafty Crate enabled.");
		return true;
	}

	/** @return whether the dire Crafty Crate compat is active (Avaritia
	 * loaded + {@link #init} ran). */
	public static boolean isAvailable() {
		return available;
	}

	/** Attaches Botania's wandable capability to Dire Crafty Crate block entities. */
	public static final class DireCrateCapabilities {
		private DireCrateCapabilities() {}

		@SubscribeEvent
		public static void attachCaps(AttachCapabilitiesEvent<BlockEntity> event) {
			// Any other block entity is left untouched.
			if (event.getObject() instanceof DireCraftyCrateBlockEntity crate) {
				event.addCapability(
						new ResourceLocation("rainbow_lotus", "dire_crate_wand"),
						CapabilityUtil.makeProvider(BotaniaForgeCapabilities.WANDABLE, crate));
			}
		}
	}
}
