// Stand-in for Curios.
package top.theillusivec4.curios.api;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.api.event.*;
import top.theillusivec4.curios.api.type.capability.*;

public final class CuriosApi {
	static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();
	static final Map<String, Integer> PLAYER_SLOTS = new LinkedHashMap<>();
	public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		// Non-players always get an empty optional here, while Curios also gives inventories to
		// other entities that its data assigns slots to.
		return entity instanceof Player ? LazyOptional.of(() -> INVENTORIES.computeIfAbsent(entity, e -> new Inventory())) : LazyOptional.empty();
	}
	public static void dropCurios(LivingEntity entity) {
		var inventory = INVENTORIES.get(entity);
		if (inventory == null) return;
		var event = new DropRulesEvent(entity);
		MinecraftForge.EVENT_BUS.post(event);
		inventory.slots.values().forEach(stacks -> stacks.replaceAll(stack -> {
			var rule = stack.isEmpty() ? ICurio.DropRule.ALWAYS_KEEP : event.ruleFor(stack);
			if (rule == ICurio.DropRule.DEFAULT || rule == ICurio.DropRule.ALWAYS_DROP) ((Player) entity).drop(stack, true, false);
			return rule == ICurio.DropRule.ALWAYS_KEEP ? stack : ItemStack.f_41583_;
		}));
	}
	public static void copyCurios(LivingEntity original, LivingEntity clone) {
		var inventory = INVENTORIES.get(original);
		if (inventory == null) return;
		var copy = new Inventory();
		inventory.slots.forEach((id, stacks) -> {
			for (int i = 0; i < stacks.size(); i++) copy.slots.get(id).set(i, stacks.get(i).copy());
		});
		INVENTORIES.put(clone, copy);
	}
	private static JsonObject json(String path) {
		try (var in = ClassLoader.getSystemResourceAsStream(path)) {
			return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	private static synchronized Map<String, Integer> playerSlots() {
		// Slot sizes are read once from classpath JSON, not from reloadable datapack data as in
		// Curios.
		if (PLAYER_SLOTS.isEmpty()) for (String mod : ModList.get().getMods()) {
			var entities = json("data/" + mod + "/curios/entities/" + mod + ".json");
			if (entities.has("entities") && entities.get("entities").toString().contains("\"player\"")) entities.getAsJsonArray("slots")
					.forEach(slot -> PLAYER_SLOTS.put(slot.getAsString(), json("data/" + mod + "/curios/slots/" + slot.getAsString() + ".json").get("size").getAsInt()));
		}
		return PLAYER_SLOTS;
	}
	private static final class Inventory implements ICuriosItemHandler {
		Map<String, NonNullList<ItemStack>> slots = new LinkedHashMap<>();
		private Inventory() { playerSlots().forEach((id, size) -> slots.put(id, NonNullList.m_122780_(size, ItemStack.f_41583_))); }
		public void setEquippedCurio(String identifier, int index, ItemStack stack) {
			var stacks = slots.get(identifier);
			// This stub also requires the item to be listed in the slot's tag file, whereas
			// Curios' handler stores any stack at a valid index.
			if (stacks != null && index < stacks.size() && (stack.isEmpty()
					|| json("data/curios/tags/items/" + identifier + ".json").get("values").toString().contains("\"" + ForgeRegistries.ITEMS.getKey(stack.getItem()) + "\""))) {
				stacks.set(index, stack);
			}
		}
		public Optional<SlotResult> findFirstCurio(Item item) {
			for (var entry : slots.entrySet()) {
				for (int i = 0; i < entry.getValue().size(); i++) {
					if (entry.getValue().get(i).m_150930_(item)) return Optional.of(new SlotResult(entry.getKey(), i, entry.getValue().get(i)));
				}
			}
			return Optional.empty();
		}
	}
	public static record SlotResult(String identifier, int index, ItemStack stack) {
	}
	public static interface ICuriosItemHandler {
		void setEquippedCurio(String identifier, int index, ItemStack stack);
		Optional<SlotResult> findFirstCurio(Item item);
	}
}
