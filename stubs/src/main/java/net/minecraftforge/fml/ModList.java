// Stand-in for FML's ModList and mod loading.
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
import vazkii.botania.common.item.*;

public class ModList {
	static final ModList INSTANCE = new ModList();
	final Set<String> mods = new LinkedHashSet<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modid) { return mods.contains(modid); }
	public Set<String> getMods() { return mods; }
	static boolean loaded;
	public static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS,
			ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.CREATIVE_MODE_TAB);
	public static final Dist DIST = Dist.valueOf(System.getProperty("forge.dist", "CLIENT"));
	public static synchronized void load() throws Exception {
		if (loaded) return;
		loaded = true;
		ModList mods = INSTANCE;
		// Loaded mods start from this fixed list minus those named in the forge.disabledMods
		// property, while FML builds the list from the mod files it finds.
		mods.mods.addAll(List.of("minecraft", "forge", "botania", "curios", "avaritia"));
		mods.mods.removeAll(Arrays.asList(System.getProperty("forge.disabledMods", "").split(",")));
		Items.DIAMOND.getClass();
		BotaniaItems.placeholder.getClass();
		List<Class<?>> classes = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
			Path root = Path.of(url.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.');
					classes.add(Class.forName(name, false, ClassLoader.getSystemClassLoader()));
				}
			}
		}
		for (Class<?> modClass : classes) {
			if (!modClass.isAnnotationPresent(Mod.class)) continue;
			mods.mods.add(modClass.getAnnotation(Mod.class).value());
			modClass.getConstructor().newInstance();
		}
		for (Class<?> subscriber : classes) {
			var info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			// The subscriber's modid is ignored here, while FML registers a subscriber only for
			// the mod it names.
			if (info == null || !Arrays.asList(info.value()).contains(DIST)) continue;
			(info.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		for (var registry : REGISTRIES) { FMLJavaModLoadingContext.get().getModEventBus().post(new DeferredRegister.RegisterEvent(registry)); }
	}
}
