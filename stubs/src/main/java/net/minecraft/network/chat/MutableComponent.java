// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.*;

public class MutableComponent implements Component {
	private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
	private final String key;
	private final Object[] args;
	private ChatFormatting style;
	MutableComponent(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}
	public MutableComponent m_130940_(ChatFormatting style) {
		this.style = style;
		return this;
	}

	private static Map<String, String> language(String namespace) {
		return LANGUAGES.computeIfAbsent(namespace, ns -> {
			try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
				return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		});
	}
	public String getString() {
		var parts = key.split("\\.");
		var pattern = parts.length > 1 ? language(parts[1]).getOrDefault(key, key) : key;
		return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
	}
	public String toString() { return getString(); }
}
