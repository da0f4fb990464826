// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.*;

public class Component {
	static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
	String key;
	Object[] args;
	ChatFormatting style;
	private Component(String key, Object[] args) { this.key = key; this.args = args; }
	public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
	public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
	public Component m_130940_(ChatFormatting style) { this.style = style; return this; }
	private static Map<String, String> language(String namespace) {
		return LANGUAGES.computeIfAbsent(namespace, ns -> {
			try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
				return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
	public String getString() {
		var parts = key.split("\\.");
		// Reads en_us only, for the key's second dot segment (item.rainbow_lotus.x gives
		// rainbow_lotus), where the game uses the selected language.
		var pattern = parts.length > 1 ? language(parts[1]).getOrDefault(key, key) : key;
		return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
	}
	public String toString() { return getString(); }
}
