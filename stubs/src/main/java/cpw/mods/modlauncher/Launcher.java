// Stand-in for ModLauncher.
package cpw.mods.modlauncher;

import java.lang.instrument.*;
import java.security.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public class Launcher {
	static final String[] TARGETS = {"net/minecraft/", "net/minecraftforge/", "vazkii/", "top/theillusivec4/", "committee/nova/"};
	/**
	 * Runs as a java agent and applies Mixin through an Instrumentation transformer, while the
	 * library's Launcher starts from main.
	 */
	public static void premain(String args, Instrumentation inst) throws Exception {
		MixinBootstrap.init();
		Mixins.addConfiguration("rainbow_lotus.mixins.json");
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		inst.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> cls, ProtectionDomain domain, byte[] bytes) {
				for (String prefix : TARGETS) {
					if (name != null && name.startsWith(prefix)) {
						var dotted = name.replace('/', '.');
						byte[] out = MixinService.transformer.transformClassBytes(dotted, dotted, bytes);
						return out == bytes ? null : out;
					}
				}
				return null;
			}
		});
	}
}
