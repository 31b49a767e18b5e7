/*
 * Serves as the plugin's entry class, built on EnchantPlugin. On enable it logs the plugin's name,
 * version, authors and description, stores itself in the static instance, registers event
 * listeners and then command executors, and copies and saves the default configuration. On disable
 * it logs the same details and clears the instance. Other classes reach the shared configuration
 * through getInstance, so they can only do so while the plugin is enabled. registerEnchantments
 * hands twelve custom enchantment objects to EnchantmentAPI.
 */
package com.telsalor.survival;

import com.telsalor.survival.commands.ClearArmorCommand;
import com.telsalor.survival.commands.GameNotesCommand;
import com.telsalor.survival.commands.HelpOverride;
import com.telsalor.survival.commands.MessageCommand;
import com.telsalor.survival.commands.OwnerPanelCommand;
import com.telsalor.survival.commands.RulesCommand;
import com.telsalor.survival.commands.SpawnCommand;
import com.telsalor.survival.custom_enchants.AlphaBlessingEnchantment;
import com.telsalor.survival.custom_enchants.DeltaRelicEnchantment;
import com.telsalor.survival.custom_enchants.EvilAuraEnchantment;
import com.telsalor.survival.custom_enchants.FlameCoatEnchantment;
import com.telsalor.survival.custom_enchants.LifeStealEnchantment;
import com.telsalor.survival.custom_enchants.PainShareEnchantment;
import com.telsalor.survival.custom_enchants.ProtectionPlusEnchantment;
import com.telsalor.survival.custom_enchants.SharpnessPlusEnchantment;
import com.telsalor.survival.custom_enchants.SmokeVeilEnchantment;
import com.telsalor.survival.custom_enchants.StrengtheningEnchantment;
import com.telsalor.survival.custom_enchants.ThornsPlusEnchantment;
import com.telsalor.survival.custom_enchants.WindwalkerEnchantment;
import com.telsalor.survival.listeners.PlayerListener;
import com.telsalor.survival.listeners.PlayerRanks;
import com.telsalor.survival.listeners.TNTDisabler;
import com.telsalor.survival.story.AlphaEvents;
import com.telsalor.survival.story.AlphaShopInventory;
import com.telsalor.survival.story.HeroStatsCommand;
import com.telsalor.survival.story.LevelManager;
import com.telsalor.survival.story.StoryCommand;
import com.rit.sucy.EnchantPlugin;
import com.rit.sucy.EnchantmentAPI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

public class Main extends EnchantPlugin {
	
	/**
	 * Set in onEnable and reset to null in onDisable, so getInstance returns null outside that
	 * window.
	 */
	public static Main instance;
	
	public static Main getInstance(){ return instance; }
	
	/**
	 * Writes through the server's logger at INFO level rather than the plugin's own logger, so
	 * callers add the bracketed plugin name themselves.
	 */
	public void consoleBroadcast(String text){
		Bukkit.getServer().getLogger().info(text);
	}
	
	/**
	 * Each enchantment is created fresh and registered with EnchantmentAPI, which lets code such
	 * as the owner panel look it up later by name.
	 */
	public void registerEnchantments(){
		EnchantmentAPI.registerCustomEnchantment(new AlphaBlessingEnchantment());
		EnchantmentAPI.registerCustomEnchantment(new SharpnessPlusEnchantment());
		EnchantmentAPI.registerCustomEnchantment(new ProtectionPlusEnchantment());
		EnchantmentAPI.registerCustomEnchantment(new FlameCoatEnchantment());
		EnchantmentAPI.registerCustomEnchantment(new StrengtheningEnchantment());
		
		EnchantmentAPI.registerCustomEnchantment(new LifeStealEnchantment());
		EnchantmentAPI.registerCustomEnchantment(new SmokeVeilEnchantment());
		EnchantmentAPI.registerCustomEnchantment(new PainShareEnchantment());
		EnchantmentAPI.registerCustomEnchantment(new ThornsPlusEnchantment());
		
		EnchantmentAPI.registerCustomEnchantment(new WindwalkerEnchantment());
		
		EnchantmentAPI.registerCustomEnchantment(new EvilAuraEnchantment());
		
		EnchantmentAPI.registerCustomEnchantment(new DeltaRelicEnchantment());
	}
	
	/**
	 * getCommand returns null for a name that is not declared in the plugin's description file, so
	 * each name here must be declared there, or this call throws and enabling stops.
	 */
	public void registerCommands(){
		getCommand("help").setExecutor(new HelpOverride());
		getCommand("?").setExecutor(new HelpOverride());
		getCommand("message").setExecutor(new MessageCommand());
		getCommand("rules").setExecutor(new RulesCommand());
		getCommand("hero-stats").setExecutor(new HeroStatsCommand());
		getCommand("story").setExecutor(new StoryCommand());
		getCommand("ownerpanel").setExecutor(new OwnerPanelCommand());
		getCommand("gamenotes").setExecutor(new GameNotesCommand());
		getCommand("cleararmor").setExecutor(new ClearArmorCommand());
		getCommand("spawn").setExecutor(new SpawnCommand());
	}
	
	public void registerClasses(){
		// Most command classes are also registered here as listeners, but as new instances
		// separate from the executors made in registerCommands, so no field state is shared
		// between the two.
		PluginManager pm = Bukkit.getServer().getPluginManager();
		
		// Listeners
		pm.registerEvents(new PlayerListener(), this);
		pm.registerEvents(new PlayerRanks(), this);
		pm.registerEvents(new AlphaEvents(), this);
		pm.registerEvents(new LevelManager(), this);
		pm.registerEvents(new TNTDisabler(), this);
		pm.registerEvents(new AlphaShopInventory(), this);
		pm.registerEvents(new HelpOverride(), this);
		pm.registerEvents(new MessageCommand(), this);
		pm.registerEvents(new RulesCommand(), this);
		pm.registerEvents(new HeroStatsCommand(), this);
		pm.registerEvents(new StoryCommand(), this);
		pm.registerEvents(new OwnerPanelCommand(), this);
		pm.registerEvents(new ClearArmorCommand(), this);
		pm.registerEvents(new SpawnCommand(), this);
	}
	
	@Override
	public void onEnable(){
		PluginDescriptionFile pdf = this.getDescription();
		consoleBroadcast("[" + pdf.getName() + "] " + pdf.getName() + " v" + pdf.getVersion() + " by " + pdf.getAuthors() + " has been enabled.");
		consoleBroadcast("Description: " + pdf.getDescription());
		
		// INITIALIZE
		instance = this;
		
		// REGISTER THE CLASSES
		registerClasses();
		// Runs after instance is set, which matters because command handlers such as the owner
		// panel reach the config through Main.getInstance.
		registerCommands();
		
		// copyDefaults(true) fills missing keys from the config.yml packaged in the jar;
		// saveDefaultConfig writes that packaged file to the data folder only when no file exists
		// there yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	@Override
	public void onDisable(){
		PluginDescriptionFile pdf = this.getDescription();
		consoleBroadcast("[" + pdf.getName() + "] " + pdf.getName() + " v" + pdf.getVersion() + " by " + pdf.getAuthors() + " has been disabled.");
		consoleBroadcast("Description: " + pdf.getDescription());
		
		// From here until the next onEnable, getInstance returns null.
		instance = null;
	}
}
