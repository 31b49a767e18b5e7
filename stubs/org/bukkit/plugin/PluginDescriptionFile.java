// Stand-in of Bukkit's PluginDescriptionFile (stubs/): what plugin.yml says of the plugin.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	/**
	 * Reads only author, while Bukkit's also reads the authors list.
	 */
	public List<String> getAuthors() {
		return Collections.singletonList(String.valueOf(yml.get("author")));
	}

	public String getDescription() {
		return String.valueOf(yml.get("description"));
	}

	public String getMain() {
		return String.valueOf(yml.get("main"));
	}
}
