// Stand-in for Botania's brew items, drunk like a potion.
package vazkii.botania.common.item.brew;

import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.PotionItem;

public class BaseBrewItem extends PotionItem {
	public BaseBrewItem(Properties properties, List<MobEffectInstance> brew) { super(properties, brew); }
}
