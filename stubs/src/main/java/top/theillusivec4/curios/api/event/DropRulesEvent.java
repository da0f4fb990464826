// Stand-in for Curios' DropRulesEvent.
package top.theillusivec4.curios.api.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.event.entity.living.*;
import top.theillusivec4.curios.api.type.capability.*;

public class DropRulesEvent extends LivingEvent {
	List<Map.Entry<Predicate<ItemStack>, ICurio.DropRule>> overrides = new ArrayList<>();
	/**
	 * Curios' constructor also takes the handler, damage source, looting and recent-hit flag.
	 */
	public DropRulesEvent(LivingEntity entity) { super(entity); }
	public void addOverride(Predicate<ItemStack> predicate, ICurio.DropRule rule) { overrides.add(Map.entry(predicate, rule)); }
	public ICurio.DropRule ruleFor(ItemStack stack) {
		return overrides.stream().filter(o -> o.getKey().test(stack)).map(Map.Entry::getValue).findFirst().orElse(ICurio.DropRule.DEFAULT);
	}
}
