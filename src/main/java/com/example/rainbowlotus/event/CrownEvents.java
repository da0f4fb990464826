/*
 * Handles the crown's per-second effect upkeep and its death protection. tick reapplies or strips
 * crown effects every 20 ticks. preserveInventory stores a snapshot of the inventory and
 * experience in the crown data, and while that snapshot exists or the crown is worn, keepCurios
 * and keepExperience stop curios and experience from dropping. clonePlayer then carries the crown
 * data over to the respawned player, restores the snapshot, merges any leftovers and removes the
 * snapshot keys.
 */
package com.example.rainbowlotus.event;

import com.example.rainbowlotus.item.CrownEffects;
import com.example.rainbowlotus.item.CrownState;
import com.example.rainbowlotus.item.ImmortalBloomCrownItem;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

import top.theillusivec4.curios.api.event.DropRulesEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;

@Mod.EventBusSubscriber(modid = "rainbow_lotus")
public final class CrownEvents {
	private static final String INVENTORY = "KeptInventory";

	private static final String INVENTORY_CLEARED = "KeptInventoryCleared";

	private CrownEvents() {
	}

	@SubscribeEvent
	public static void tick(TickEvent.PlayerTickEvent event) {
		var player = event.player;
		// Runs once per second, on the server only and at the end of the tick; the tickCount
		// modulo check gives that 20-tick spacing.
		if (event.phase == TickEvent.Phase.END && !player.level().isClientSide() && player.tickCount % 20 == 0) {
			CrownEffects.enforceHidden(player);
			if (ImmortalBloomCrownItem.isWornBy(player) && player.isAlive()) {
				CrownEffects.applyAll(player);
				CrownState.updateTooltip(player, CrownState.equipped(player));
			} else {
				CrownEffects.removeAll(player);
			}
		}
	}

	/**
	 * Returns true whenever a server-side player wears the crown. Only the first call writes and
	 * clears, because an existing snapshot list is left untouched, so repeated calls cannot
	 * overwrite it with the now-empty inventory.
	 */
	public static boolean preserveInventory(Player player) {
		if (player.level().isClientSide() || !ImmortalBloomCrownItem.isWornBy(player)) {
			return false;
		}

		var data = CrownState.data(player);
		if (!data.contains(INVENTORY, Tag.TAG_LIST)) {
			data.put(INVENTORY, player.getInventory().save(new ListTag()));
			data.putInt("KeptLevel", player.experienceLevel);
			data.putInt("KeptTotal", player.totalExperience);
			data.putFloat("KeptProgress", player.experienceProgress);
			player.getInventory().clearContent();
			// Marks that the live inventory was emptied after the snapshot, which tells
			// clonePlayer not to subtract overlapping items.
			data.putBoolean(INVENTORY_CLEARED, true);
		}
		return true;
	}

	private static boolean preserving(Player player) {
		return CrownState.data(player).contains(INVENTORY, Tag.TAG_LIST);
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void keepCurios(DropRulesEvent event) {
		if (event.getEntity() instanceof Player player && (preserving(player) || ImmortalBloomCrownItem.isWornBy(player))) {
			// The override matches every stack, so all curio slots are kept.
			event.addOverride(stack -> true, ICurio.DropRule.ALWAYS_KEEP);
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void keepExperience(LivingExperienceDropEvent event) {
		if (event.getEntity() instanceof Player player && (preserving(player) || ImmortalBloomCrownItem.isWornBy(player))) {
			event.setDroppedExperience(0);
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void clonePlayer(PlayerEvent.Clone event) {
		var original = event.getOriginal();
		var clone = event.getEntity();
		// A copy is taken so the original's data is left unchanged. The write into PlayerPersisted
		// only sticks if that compound already exists, since getCompound hands back a detached
		// empty tag otherwise.
		var crownData = CrownState.data(original).copy();
		CrownState.data(clone);
		clone.getPersistentData().getCompound("PlayerPersisted").put("RainbowLotusCrown", crownData);

		// A clone that is not from a death, or has no snapshot, only loses the snapshot,
		// experience, protection and charge keys.
		if (!event.isWasDeath() || !crownData.contains(INVENTORY, Tag.TAG_LIST)) {
			crownData.remove(INVENTORY);
			crownData.remove("KeptLevel");
			crownData.remove("KeptTotal");
			crownData.remove("KeptProgress");
			crownData.remove(INVENTORY_CLEARED);
			crownData.remove("ProtectionUntil");
			crownData.remove("Charged");
			return;
		}

		var kept = clone.getInventory();
		var old = original.getInventory();
		var inventoryHandler = new PlayerMainInvWrapper(kept);
		// The clone's inventory and experience are set from the snapshot before the old inventory
		// is merged in.
		kept.load(crownData.getList(INVENTORY, Tag.TAG_COMPOUND));
		clone.experienceLevel = crownData.getInt("KeptLevel");
		clone.totalExperience = crownData.getInt("KeptTotal");
		clone.experienceProgress = crownData.getFloat("KeptProgress");
		var wasCleared = crownData.getBoolean(INVENTORY_CLEARED);
		// Merge whatever is still in the old inventory on top of the restored snapshot
		for (var i = 0; i < old.getContainerSize(); i++) {
			var stack = old.removeItemNoUpdate(i);
			var currentStack = kept.getItem(i);
			// When the inventory was not cleared, items present in both are counted once. Example:
			// the snapshot holds 10 arrows in a slot, and the old inventory holds 12 there, so 12
			// shrinks by 10 and only 2 are merged.
			if (!wasCleared && !stack.isEmpty() && ItemStack.isSameItemSameTags(stack, currentStack)) {
				stack.shrink(Math.min(stack.getCount(), currentStack.getCount()));
			}
			if (!stack.isEmpty()) {
				// Leftovers go straight into an empty slot; otherwise they are stacked into the
				// main inventory, and anything that does not fit is dropped at the original
				// entity.
				if (currentStack.isEmpty()) {
					kept.setItem(i, stack);
				} else {
					var rest = ItemHandlerHelper.insertItemStacked(inventoryHandler, stack, false);
					if (!rest.isEmpty()) {
						original.drop(rest, false, false);
					}
				}
			}
		}
		// The snapshot keys are cleared after a restore so that a later clone cannot restore them
		// again.
		crownData.remove(INVENTORY);
		crownData.remove("KeptLevel");
		crownData.remove("KeptTotal");
		crownData.remove("KeptProgress");
		crownData.remove(INVENTORY_CLEARED);
		crownData.remove("ProtectionUntil");
		crownData.remove("Charged");
	}
}
