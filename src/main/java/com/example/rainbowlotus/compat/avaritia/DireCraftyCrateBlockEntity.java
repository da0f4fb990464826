package com.example.rainbowlotus.compat.avaritia;

import com.example.rainbowlotus.RainbowLotus;

import committee.nova.mods.avaritia.common.crafting.recipe.ITierCraftingRecipe;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.StringJoiner;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

import org.jetbrains.annotations.Nullable;

import vazkii.botania.api.block.Wandable;
import vazkii.botania.api.internal.VanillaPacketDispatcher;
import vazkii.botania.common.block.block_entity.OpenCrateBlockEntity;
import vazkii.botania.xplat.XplatAbstractions;

/**
 * Dire Crafty Crate: a Botania open crate that crafts Avaritia 9x9 tier recipes.
 *
 * <ul>
 *   <li>Slots 0-80 are the 9x9 crafting grid and hold at most one item each.
 *   Surplus items of a larger stack fill other empty grid slots; anything left
 *   over is queued for output or ejected below the crate.</li>
 *   <li>Slot 81 holds the result and can only be extracted from below.</li>
 *   <li>Using a wand ejects the grid contents below the crate.</li>
 * </ul>
 */
public class DireCraftyCrateBlockEntity extends OpenCrateBlockEntity implements Wandable {

	/** Ticks to wait after a successful craft. */
	public static final int CRAFT_COOLDOWN_TICKS = 40;

	private static final int[] INPUT_SLOTS = IntStream.range(0, DireCrateRecipes.GRID_SLOTS).toArray();
	/** Result slot, extractable from below only. */
	private static final int[] OUTPUT_SLOTS = { DireCrateRecipes.OUTPUT_SLOT };
	private static final int[] NO_SLOTS = new int[0];

	private final IItemHandler recipeHandler;

	/** Stacks waiting to move into the output slot. */
	private final Deque<ItemStack> overflow = new ArrayDeque<>();

	/** Inventory that keeps one item per grid slot and moves surplus items elsewhere. */
	private final class CrateInventory extends SimpleContainer {
		private CrateInventory() {
			super(DireCrateRecipes.TOTAL_SLOTS);
		}

		@Override
		public boolean m_7013_(int slot, ItemStack stack) {
			return slot >= 0 && slot < DireCrateRecipes.GRID_SLOTS;
		}

		@Override
		public void m_6836_(int slot, ItemStack stack) {
			// A grid slot keeps only the first item. The rest goes through placeOverflow into
			// other empty grid slots and then into the output queue. The output slot is exempt and
			// keeps the stack whole.
			if (slot != DireCrateRecipes.OUTPUT_SLOT && stack.m_41613_() > 1) {
				super.m_6836_(slot, stack.m_255036_(1));
				// Placed after the slot is written, so the slot just filled is no longer empty and
				// cannot take surplus again.
				placeOverflow(stack.m_255036_(stack.m_41613_() - 1));
				return;
			}
			super.m_6836_(slot, stack);
		}

		@Override
		public ItemStack m_19173_(ItemStack stack) {
			ItemStack remaining = fillEmptyGridSlots(stack);
			// The remainder is spawned below the crate whether or not canEject is true. Only when
			// spawning fails (no level, or client side) is it returned to the caller.
			return !remaining.m_41619_() && spawnEjectedStack(remaining) ? ItemStack.f_41583_ : remaining;
		}

		@Override
		public boolean m_19183_(ItemStack stack) {
			for (int slot : INPUT_SLOTS) {
				if (m_8020_(slot).m_41619_()) {
					return true;
				}
			}
			return false;
		}

		@Override
		public void m_6211_() {
			// The queue is part of the contents, so clearing also discards pending output.
			overflow.clear();
			super.m_6211_();
		}

		private ItemStack fillEmptyGridSlots(ItemStack stack) {
			ItemStack remaining = stack.m_41777_();
			for (int slot : INPUT_SLOTS) {
				if (remaining.m_41619_()) {
					break;
				}
				if (m_8020_(slot).m_41619_()) {
					// Calls super so the one-per-slot override is not re-entered. Each empty slot
					// receives exactly one item.
					super.m_6836_(slot, remaining.m_41620_(1));
				}
			}
			return remaining;
		}

		private void placeOverflow(ItemStack stack) {
			ItemStack remaining = fillEmptyGridSlots(stack);
			if (!remaining.m_41619_()) {
				overflow.addLast(remaining);
			}
		}

		/**
		 * Writes every grid slot, including empty ones, before placing any surplus. If surplus
		 * were placed inside the first loop, a later slot write could overwrite it and lose the
		 * items.
		 */
		private void replaceContents(NonNullList<ItemStack> slots) {
			for (int slot : INPUT_SLOTS) {
				super.m_6836_(slot, slots.get(slot).m_255036_(1));
			}
			super.m_6836_(DireCrateRecipes.OUTPUT_SLOT, slots.get(DireCrateRecipes.OUTPUT_SLOT));
			// Surplus fills only slots that are still empty after the whole grid is set, and the
			// rest joins the overflow queue. For example, a slot given 5 items keeps 1 and spreads
			// or queues 4.
			for (int slot : INPUT_SLOTS) {
				ItemStack stack = slots.get(slot);
				if (stack.m_41613_() > 1) {
					placeOverflow(stack.m_255036_(stack.m_41613_() - 1));
				}
			}
		}
	}

	/** Grid slots from above, the result slot from below, nothing from other sides. */
	@Override
	public int[] m_7071_(@Nullable Direction side) {
		if (side == Direction.UP) {
			return INPUT_SLOTS;
		}
		if (side == Direction.DOWN) {
			return OUTPUT_SLOTS;
		}
		return NO_SLOTS;
	}

	@Override
	public int m_6893_() {
		// Also limits the output slot and outputStackLimit, so output leaves one item at a time.
		return 1; // one item per slot
	}

	@Override
	public boolean m_7155_(int index, ItemStack stack, Direction direction) {
		return direction == Direction.UP && m_7013_(index, stack);
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		return direction == Direction.DOWN && index == DireCrateRecipes.OUTPUT_SLOT;
	}

	/** Sided item handlers: the top inserts into the grid, the bottom extracts
	 * the result. Recreated in {@code reviveCaps}. */
	private LazyOptional<IItemHandler> inputHandler;
	private LazyOptional<IItemHandler> outputHandler;
	private int cooldown;
	private int recipeSearchCooldown;

	public DireCraftyCrateBlockEntity(BlockPos pos, BlockState state) {
		this(DireCrateRegistry.TILE.get(), pos, state);
	}

	public DireCraftyCrateBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		// Unchecked cast. The constructor is reached with the crate's own registered type.
		super((BlockEntityType<OpenCrateBlockEntity>) type, pos, state);
		// Wraps all 82 slots, including the output slot that findMatch checks before matching.
		this.recipeHandler = new InvWrapper(getItemHandler());
		this.inputHandler = createItemHandler(Direction.UP);
		this.outputHandler = createItemHandler(Direction.DOWN);
	}

	public static BlockEntityType<DireCraftyCrateBlockEntity> createType() {
		return XplatAbstractions.INSTANCE.createBlockEntityType(
				DireCraftyCrateBlockEntity::new, DireCrateRegistry.BLOCK.get());
	}

	@Override
	protected SimpleContainer createItemHandler() {
		return new CrateInventory();
	}

	private CrateInventory inventory() {
		return (CrateInventory) super.getItemHandler();
	}

	private LazyOptional<IItemHandler> createItemHandler(Direction side) {
		return LazyOptional.of(() -> new SidedInvWrapper(this, side) {
			@Override
			public int getSlotLimit(int index) {
				// The bottom uses m_6893_, which is also 1.
				return side == Direction.UP ? 1 : m_6893_();
			}
		});
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		if (capability != ForgeCapabilities.ITEM_HANDLER) {
			return super.getCapability(capability, facing);
		}
		if (m_58901_()) {
			return LazyOptional.empty();
		} else if (facing == Direction.UP) {
			return inputHandler.cast();
		} else if (facing == Direction.DOWN) {
			return outputHandler.cast();
		}
		return LazyOptional.empty();
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		// Runs after super so the parent's handlers are invalidated too.
		inputHandler.invalidate();
		outputHandler.invalidate();
	}

	@Override
	public void reviveCaps() {
		super.reviveCaps();
		// A LazyOptional stays invalid once invalidated, so new ones are needed after revival.
		inputHandler = createItemHandler(Direction.UP);
		outputHandler = createItemHandler(Direction.DOWN);
	}

	/**
	 * Server tick: enforces one item per grid slot, counts down the cooldowns,
	 * ejects output, tries a craft every 10 ticks once the cooldown is over and
	 * syncs changed contents to nearby players.
	 */
	public static void serverTick(Level level, BlockPos pos, BlockState state, DireCraftyCrateBlockEntity crate) {
		// Runs first so crafting and syncing never see a grid slot with more than one item.
		crate.checkStackInvariant();
		crate.tickCooldown();
		if (crate.recipeSearchCooldown > 0) {
			crate.recipeSearchCooldown--;
		}

		// Runs before tryCraft. A craft needs an empty queue and an empty output slot, so each
		// result must fully leave before the next craft.
		crate.ejectPendingItems();

		// recipeSearchCooldown keeps counting down during the craft cooldown. A search can
		// therefore start in the first tick after the cooldown ends.
		if (crate.cooldown == 0 && crate.recipeSearchCooldown == 0) {
			crate.recipeSearchCooldown = 10;
			crate.tryCraft();
		}
		crate.syncIfContentChanged();
	}

	void tickCooldown() {
		if (cooldown > 0) {
			cooldown--;
		}
	}

	private void checkStackInvariant() {
		for (int slot : INPUT_SLOTS) {
			ItemStack stack = inventory().m_8020_(slot);
			if (stack.m_41613_() > 1) {
				RainbowLotus.LOGGER.warn(
						"[RainbowLotus] Splitting stack of {} in dire crate grid slot {} at {}",
						stack.m_41613_(), slot, f_58858_);
				// Writing the same stack back goes through the override, which splits off the
				// surplus.
				inventory().m_6836_(slot, stack);
			}
		}
	}

	/** Whether the space below the crate is free of blocks and item entities. */
	public boolean canEject() {
		// The outlet is a box as wide and tall as EntityType.f_20461_, centred under the block
		// with its top at the crate's bottom face.
		double halfWidth = EntityType.f_20461_.m_20678_() / 2.0;
		double top = f_58858_.m_123342_();
		double x = f_58858_.m_123341_() + 0.5;
		double z = f_58858_.m_123343_() + 0.5;
		AABB outlet = new AABB(x - halfWidth, top - EntityType.f_20461_.m_20679_(), z - halfWidth,
				x + halfWidth, top, z + halfWidth);
		return f_58857_ != null && f_58857_.m_45772_(outlet) && f_58857_.m_45976_(ItemEntity.class, outlet).isEmpty();
	}

	private boolean spawnEjectedStack(ItemStack stack) {
		// Returns false, so every caller keeps the stack in place.
		if (f_58857_ == null || f_58857_.f_46443_) {
			return false;
		}
		ItemEntity item = new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5,
				f_58858_.m_123342_() - EntityType.f_20461_.m_20679_(), f_58858_.m_123343_() + 0.5,
				stack.m_41777_());
		item.m_20256_(Vec3.f_82478_); // no initial motion
		return f_58857_.m_7967_(item);
	}

	/** Moves the next queued stack into the empty output slot and ejects the
	 * output once the space below the crate is free. */
	private void ejectPendingItems() {
		ItemStack output = inventory().m_8020_(DireCrateRecipes.OUTPUT_SLOT);
		if (output.m_41619_() && !overflow.isEmpty()) {
			ItemStack queued = overflow.getFirst();
			// The limit is at least 1, so every move makes progress. With the limit of 1, a queued
			// stack of 63 takes 63 moves.
			output = queued.m_41620_(outputStackLimit(queued));
			// The head is removed only once it has been fully drained.
			if (queued.m_41619_()) {
				overflow.removeFirst();
			}
			inventory().m_6836_(DireCrateRecipes.OUTPUT_SLOT, output);
			m_6596_();
		}
		// The slot is cleared only if the spawn succeeded. While the space below is occupied, the
		// output stays and blocks crafting.
		if (!output.m_41619_() && canEject() && spawnEjectedStack(output)) {
			inventory().m_6836_(DireCrateRecipes.OUTPUT_SLOT, ItemStack.f_41583_);
		}
	}

	private int outputStackLimit(ItemStack stack) {
		return Math.max(1, Math.min(m_6893_(), stack.m_41741_()));
	}

	/** Splits a stack into output-sized pieces and queues them. */
	private void queueOutput(ItemStack stack) {
		while (!stack.m_41619_()) {
			// Terminates because each piece holds at least one item. An empty stack queues
			// nothing.
			overflow.addLast(stack.m_41620_(outputStackLimit(stack)));
		}
	}

	@Override
	public boolean onUsedByWand(Player player, ItemStack stack, Direction side) {
		if (f_58857_ != null && !f_58857_.f_46443_) {
			for (int slot : INPUT_SLOTS) {
				ItemStack ingredient = inventory().m_8020_(slot);
				// A slot whose spawn fails keeps its ingredient. Placeholders are ejected like any
				// other item.
				if (ingredient.m_41619_() || !spawnEjectedStack(ingredient)) {
					continue;
				}

				inventory().m_6836_(slot, ItemStack.f_41583_);
			}
		}
		return true;
	}

	/** Drops all queued overflow stacks at the given position (server side only). */
	void dropOverflow(Level level, BlockPos pos) {
		if (!level.f_46443_) {
			for (ItemStack stack : overflow) {
				Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
			}
			// Cleared so the same stacks cannot be dropped twice.
			overflow.clear();
		}
	}

	private void tryCraft() {
		// No craft until all earlier output and remainders have left.
		if (!overflow.isEmpty()) {
			return;
		}
		ITierCraftingRecipe recipe = DireCrateRecipes.findMatch(f_58857_, recipeHandler);
		if (recipe == null) {
			return;
		}

		// Remainders and result must be read before replaceContents rewrites the grid.
		NonNullList<ItemStack> remainders = DireCrateRecipes.remainingItems(recipe, recipeHandler);
		ItemStack result = DireCrateRecipes.assemble(recipe, recipeHandler);
		if (result.m_41619_()) {
			return;
		}

		ItemStack pendingResult = result.m_41777_();
		// With the limit of 1, a result of 64 puts 1 item in the output slot and queues 63 single
		// items.
		ItemStack firstResult = pendingResult.m_41620_(outputStackLimit(pendingResult));
		queueOutput(pendingResult);

		// Placeholders stay, remainders of the same item stay in their slot,
		// other remainders are queued for output; everything else is consumed.
		NonNullList<ItemStack> slots = NonNullList.m_122780_(
				DireCrateRecipes.TOTAL_SLOTS, ItemStack.f_41583_);
		for (int i : INPUT_SLOTS) {
			ItemStack ingredient = inventory().m_8020_(i);
			if (DireCrateRecipes.isPlaceholder(ingredient)) {
				slots.set(i, ingredient);
			} else if (i < remainders.size()) {
				ItemStack remainder = remainders.get(i);
				// A same-item remainder stays in its slot, and replaceContents splits any surplus.
				if (!remainder.m_41619_() && ingredient.m_150930_(remainder.m_41720_())) {
					slots.set(i, remainder);
				} else if (!remainder.m_41619_()) {
					queueOutput(remainder.m_41777_());
				}
			}
		}
		slots.set(DireCrateRecipes.OUTPUT_SLOT, firstResult);
		// Grid slots left empty in the list are the consumed ingredients.
		inventory().replaceContents(slots);

		// This value matches CRAFT_COOLDOWN_TICKS only in the craft tick, which forces the sync in
		// syncIfContentChanged.
		cooldown = CRAFT_COOLDOWN_TICKS;
		m_6596_();
		RainbowLotus.LOGGER.debug("[RainbowLotus] Dire Crafty Crate crafted {} at {}",
				result.m_41786_().getString(), f_58858_);
	}

	/** Sends the block entity to nearby players when the inventory contents
	 * change, based on a hash over all slots. */
	private void syncIfContentChanged() {
		int signature = 17;
		for (int i = 0; i < DireCrateRecipes.TOTAL_SLOTS; i++) {
			ItemStack stack = inventory().m_8020_(i);
			int stackHash = stack.m_41619_() ? 0
					: Item.m_41393_(stack.m_41720_()) * 31 + stack.m_41613_() * 7
					+ (stack.m_41782_() ? stack.m_41783_().hashCode() : 0);
			// Adding the index makes equal stacks in different slots change the signature. Equal
			// signatures skip the sync.
			signature = signature * 31 + stackHash + i;
		}
		// Also sync in the tick a craft has just happened.
		if (signature != lastSyncedSignature || cooldown == CRAFT_COOLDOWN_TICKS) {
			lastSyncedSignature = signature;
			VanillaPacketDispatcher.dispatchTEToNearbyPlayers(this);
		}
	}

	private int lastSyncedSignature;

	/** Compact summary of all non-empty slots, e.g. for debugging. */
	public String describeGrid() {
		StringJoiner slots = new StringJoiner(", ", "{", "}");
		for (int i = 0; i < DireCrateRecipes.TOTAL_SLOTS; i++) {
			ItemStack stack = inventory().m_8020_(i);
			if (!stack.m_41619_()) {
				slots.add(i + ":" + stack.m_41786_().getString() + "x" + stack.m_41613_());
			}
		}
		return slots.toString();
	}

	/** Count of occupied grid (input) slots. */
	public int countUsedGridSlots() {
		int used = 0;
		for (int i : INPUT_SLOTS) {
			if (!inventory().m_8020_(i).m_41619_()) {
				used++;
			}
		}
		return used;
	}

	/** Remaining craft cooldown in ticks. */
	public int getCooldown() {
		return cooldown;
	}

	/** Stack in a single inventory slot, for display. */
	public ItemStack getStackForHud(int index) {
		return inventory().m_8020_(index);
	}

	/** Writes the cooldown and any queued overflow stacks alongside the inventory. */
	@Override
	public void writePacketNBT(CompoundTag tag) {
		super.writePacketNBT(tag);
		tag.m_128405_("Cooldown", cooldown);
		// The tag is omitted when empty. readPacketNBT then reads an empty list and leaves the
		// queue empty.
		if (!overflow.isEmpty()) {
			ListTag pending = new ListTag();
			for (ItemStack stack : overflow) {
				pending.add(stack.m_41739_(new CompoundTag()));
			}
			tag.m_128365_("Overflow", pending);
		}
	}

	@Override
	public void readPacketNBT(CompoundTag tag) {
		// Cleared and refilled before replaceContents, which appends grid surplus to this queue.
		// Clearing afterwards would drop that surplus.
		overflow.clear();
		ListTag pending = tag.m_128437_("Overflow", Tag.TAG_COMPOUND);
		for (int i = 0; i < pending.size(); i++) {
			ItemStack stack = ItemStack.m_41712_(pending.m_128728_(i));
			if (!stack.m_41619_()) {
				overflow.addLast(stack);
			}
		}
		NonNullList<ItemStack> slots = NonNullList.m_122780_(
				DireCrateRecipes.TOTAL_SLOTS, ItemStack.f_41583_);
		ContainerHelper.m_18980_(tag, slots);
		inventory().replaceContents(slots);
		// A missing tag reads as 0, meaning no cooldown.
		this.cooldown = tag.m_128451_("Cooldown");
	}

}
