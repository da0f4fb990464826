// Stand-in for Minecraft's Item, with the Forge members the mod and the host call.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class Item {
	static int nextId;
	int id = nextId++;
	Properties properties;
	public Item(Properties properties) { this.properties = properties; }
	public static int m_41393_(Item item) { return item.id; }
	public boolean isEdible() { return properties.food != null; }
	public String getDescriptionId() {
		var id = ForgeRegistries.ITEMS.getKey(this);
		return "item." + id.getNamespace() + "." + id.getPath();
	}
	public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	/**
	 * Eating restores no food or saturation, effects always apply and the stack shrinks even in
	 * creative, unlike Minecraft.
	 */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return isEdible() ? consume(properties.food, stack, entity) : stack; }
	protected static ItemStack consume(List<MobEffectInstance> effects, ItemStack stack, LivingEntity entity) {
		effects.forEach(effect -> entity.addEffect(new MobEffectInstance(effect)));
		stack.shrink(1);
		return stack;
	}
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
	}
	public ItemStack getCraftingRemainingItem(ItemStack stack) {
		return properties.craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(properties.craftingRemainingItem);
	}
	public boolean isCorrectToolForDrops(BlockState state) { return false; }
	public static class Properties {
		int maxStackSize = 64;
		List<MobEffectInstance> food;
		Item craftingRemainingItem;
		public Properties stacksTo(int size) { maxStackSize = size; return this; }
		public Properties food(List<MobEffectInstance> food) { this.food = food; return this; }
		/**
		 * Forces stack size 1, unlike Minecraft's craftRemainder.
		 */
		public Properties craftRemainder(Item item) {
			craftingRemainingItem = item;
			return stacksTo(1);
		}
	}
}
