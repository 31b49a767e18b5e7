// Stand-in of Bukkit's FileConfiguration (stubs/): a tree of values under dotted paths, read from and
// written to YAML. A missing path reads 0 or false; any stored number converts.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	private Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	public static FileConfiguration load(InputStream in) throws IOException {
		FileConfiguration config = new FileConfiguration();
		if (in != null) {
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				Map<String, Object> loaded = new Yaml().load(reader);
				if (loaded != null) {
					config.root = loaded;
				}
			}
		}
		return config;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults.root;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
	}

	public FileConfiguration options() {
		return this;
	}

	/** Copies the bundled defaults' top-level entries that the loaded file lacks. */
	public FileConfiguration copyDefaults(boolean value) {
		if (value) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				if (!root.containsKey(entry.getKey())) {
					root.put(entry.getKey(), entry.getValue());
				}
			}
		}
		return this;
	}

	/**
	 * A missing path reads null here even when defaults are set, unlike Bukkit, whose get falls
	 * back to the defaults section for a path the configuration lacks.
	 */
	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public int getInt(String path) {
		return (int) getLong(path);
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
