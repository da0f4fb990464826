// Stand-in for Curios.
package top.theillusivec4.curios.api;

import java.nio.file.*;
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
	private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();
	private static final Map<String, Integer> PLAYER_SLOTS = new LinkedHashMap<>();
	private static final Map<String, List<String>> SLOT_TAGS = new HashMap<>();
	public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		return entity instanceof Player ? LazyOptional.of(() -> INVENTORIES.computeIfAbsent(entity, e -> new Inventory())) : LazyOptional.empty();
	}
	public static void dropCurios(LivingEntity entity) {
		Inventory inventory = INVENTORIES.get(entity);
		if (inventory == null) return;
		DropRulesEvent event = new DropRulesEvent(entity);
		MinecraftForge.EVENT_BUS.post(event);
		inventory.slots.values().forEach(stacks -> stacks.replaceAll(stack -> {
			ICurio.DropRule rule = stack.isEmpty() ? ICurio.DropRule.ALWAYS_KEEP : event.ruleFor(stack);
			if (rule == ICurio.DropRule.DEFAULT || rule == ICurio.DropRule.ALWAYS_DROP) ((Player) entity).drop(stack, true, false);
			return rule == ICurio.DropRule.ALWAYS_KEEP ? stack : ItemStack.f_41583_;
		}));
	}
	public static void copyCurios(LivingEntity original, LivingEntity clone) {
		Inventory inventory = INVENTORIES.get(original);
		if (inventory == null) return;
		Inventory copy = new Inventory();
		inventory.slots.forEach((id, stacks) -> {
			for (int i = 0; i < stacks.size(); i++) copy.slots.get(id).set(i, stacks.get(i).copy());
		});
		INVENTORIES.put(clone, copy);
	}
	private static synchronized Map<String, Integer> playerSlots() {
		if (!PLAYER_SLOTS.isEmpty()) return PLAYER_SLOTS;
		for (Path file : ModList.get().findResources("data")) {
			String path = file.toString().replace('\\', '/'), name = file.getFileName().toString().replace(".json", "");
			JsonObject json = JsonParser.parseString(ModList.read(file)).getAsJsonObject();
			if (path.contains("/curios/entities/") && json.get("entities").toString().contains("\"player\"")) json.getAsJsonArray("slots").forEach(slot -> PLAYER_SLOTS.putIfAbsent(slot.getAsString(), 1));
			if (path.contains("/data/curios/tags/items/")) json.getAsJsonArray("values").forEach(value -> SLOT_TAGS.computeIfAbsent(name, k -> new ArrayList<>()).add(value.getAsString()));
		}
		for (Path file : ModList.get().findResources("data")) {
			String name = file.getFileName().toString().replace(".json", "");
			if (file.toString().replace('\\', '/').contains("/curios/slots/") && PLAYER_SLOTS.containsKey(name))
				PLAYER_SLOTS.put(name, JsonParser.parseString(ModList.read(file)).getAsJsonObject().get("size").getAsInt());
		}
		return PLAYER_SLOTS;
	}
	private static final class Inventory implements ICuriosItemHandler {
		private final Map<String, NonNullList<ItemStack>> slots = new LinkedHashMap<>();
		private Inventory() { playerSlots().forEach((id, size) -> slots.put(id, NonNullList.m_122780_(size, ItemStack.f_41583_))); }
		public Map<String, NonNullList<ItemStack>> getCurios() { return slots; }
		public void setEquippedCurio(String identifier, int index, ItemStack stack) {
			NonNullList<ItemStack> stacks = slots.get(identifier);
			if (stacks != null && index < stacks.size() && (stack.isEmpty()
					|| SLOT_TAGS.getOrDefault(identifier, List.of()).contains(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.getItem()))))) {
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
}
