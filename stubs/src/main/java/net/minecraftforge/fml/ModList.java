// Stand-in for FML's ModList and its mod loading: finds the @Mod class beside each META-INF/mods.toml, constructs it,
// registers its event subscribers for this side and fires registration.
package net.minecraftforge.fml;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.objectweb.asm.*;
import vazkii.botania.common.item.*;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	final Set<String> mods = new LinkedHashSet<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modid) { return mods.contains(modid); }
	public Set<String> getMods() { return mods; }
	private static boolean loaded;
	/** A client, as in single player, unless -Dforge.dist=DEDICATED_SERVER. */
	public static final Dist DIST = Dist.valueOf(System.getProperty("forge.dist", "CLIENT"));
	public static synchronized void load() throws Exception {
		if (loaded) return;
		loaded = true;
		ModList mods = INSTANCE;
		mods.mods.addAll(List.of("minecraft", "forge", "botania", "curios", "avaritia"));
		mods.mods.removeAll(Arrays.asList(System.getProperty("forge.disabledMods", "").split(",")));
		Items.DIAMOND.getClass();
		BotaniaItems.placeholder.getClass();
		List<String> modClasses = new ArrayList<>();
		List<String> subscribers = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
			Path root = Path.of(url.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) scan(Files.readAllBytes(file), modClasses, subscribers);
			}
		}
		for (String name : modClasses) {
			Class<?> modClass = Class.forName(name);
			mods.mods.add(modClass.getAnnotation(Mod.class).value());
			modClass.getConstructor().newInstance();
		}
		for (String name : subscribers) {
			Class<?> subscriber = Class.forName(name);
			Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			if (!Arrays.asList(info.value()).contains(DIST)) continue;
			(info.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.BLOCK_ENTITY_TYPES,
				Registries.CREATIVE_MODE_TAB)) { FMLJavaModLoadingContext.get().getModEventBus().post(new DeferredRegister.RegisterEvent(registry)); }
	}
	private static void scan(byte[] bytes, List<String> modClasses, List<String> subscribers) {
		ClassReader reader = new ClassReader(bytes);
		reader.accept(new ClassVisitor(Opcodes.ASM9) {
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				String name = reader.getClassName().replace('/', '.');
				if (descriptor.equals("Lnet/minecraftforge/fml/common/Mod;")) modClasses.add(name);
				if (descriptor.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) subscribers.add(name);
				return null;
			}
		}, ClassReader.SKIP_CODE);
	}
}
