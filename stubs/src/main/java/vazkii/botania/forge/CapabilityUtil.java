// Stand-in for Botania's CapabilityUtil.
package vazkii.botania.forge;

import net.minecraft.core.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public final class CapabilityUtil {
	public static <C> ICapabilityProvider makeProvider(Capability<C> capability, C instance) {
		LazyOptional<C> value = LazyOptional.of(() -> instance);
		return new ICapabilityProvider() {
			public <T> LazyOptional<T> getCapability(Capability<T> asked, Direction side) {
				return asked == capability ? value.cast() : LazyOptional.empty();
			}
		};
	}
}
