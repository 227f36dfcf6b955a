// Stand-in for Bukkit's JavaPlugin and its YAML config.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public Server server;
	public File dataFolder;
	FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		// A missing file throws here, and jar defaults are not merged, unlike Bukkit.
		if (config == null) try (Reader in = new FileReader(new File(dataFolder, "config.yml"))) {
			config = new FileConfiguration();
			new Yaml().<Map<?, ?>>load(in).forEach((key, value) -> config.put("" + key, value));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		if (!file.exists()) try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class FileConfiguration extends LinkedHashMap<String, Object> {
		/**
		 * Ignores deep; nested sections stay single map values, not dotted keys.
		 */
		public Set<String> getKeys(boolean deep) {
			return keySet();
		}

		public boolean getBoolean(String path) {
			return Boolean.TRUE.equals(get(path));
		}

		public List<String> getStringList(String path) {
			List<String> list = new ArrayList<>();
			for (Object item : (List<?>) getOrDefault(path, list)) list.add("" + item);
			return list;
		}
	}
}
