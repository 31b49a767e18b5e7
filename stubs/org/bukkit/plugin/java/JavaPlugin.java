// Stand-in of Bukkit's JavaPlugin (stubs/): the plugin's description, commands, data folder and
// config.yml (the file in the data folder over the bundled defaults).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	/** Stand-in only: the server hands the plugin its description and data folder. */
	public void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getCommand(name);
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * An unreadable config.yml throws here, while Bukkit's logs the error and goes on.
	 */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream in = file.exists() ? new FileInputStream(file) : null; InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			config = FileConfiguration.load(in);
			config.setDefaults(FileConfiguration.load(defaults));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe("Could not save config.yml: " + e);
		}
	}

	/**
	 * Does nothing without a bundled config.yml, while Bukkit's throws IllegalArgumentException.
	 */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (!file.exists() && defaults != null) {
				dataFolder.mkdirs();
				Files.copy(defaults, file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
