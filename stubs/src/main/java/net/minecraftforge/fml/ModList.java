// Stand-in for FML's ModList: the loaded mods and the folders their files are in.
package net.minecraftforge.fml;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	final Set<String> mods = new LinkedHashSet<>();
	final List<Path> roots = new ArrayList<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modid) { return mods.contains(modid); }
	/** Every file under the folder in the mods' files. */
	public List<Path> findResources(String folder) {
		return roots.stream().map(root -> root.resolve(folder)).filter(Files::isDirectory).flatMap(dir -> {
			try (Stream<Path> files = Files.walk(dir)) {
				return files.filter(Files::isRegularFile).toList().stream();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}).toList();
	}
	public static String read(Path file) {
		try {
			return Files.readString(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
