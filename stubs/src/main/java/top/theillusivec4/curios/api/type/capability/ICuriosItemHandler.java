// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;

public interface ICuriosItemHandler {
	Map<String, NonNullList<ItemStack>> getCurios();
	void setEquippedCurio(String identifier, int index, ItemStack stack);
	Optional<SlotResult> findFirstCurio(Item item);
}
