/*
 * Handles /story. The bare command makes a player an Alpha Hero by writing flags under their UUID
 * in the plugin config, and /story shop and /story omega are open only to heroes. The shop is a
 * single shared inventory, and Omega fights are tracked in two static lists shared with the
 * plugin's listener. The colored tags start each story character's chat lines.
 */
package com.telsalor.survival.story;

import com.telsalor.survival.Main;
import com.telsalor.survival.StringStorage;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Listener;

/**
 * Makes a player an Alpha Hero, opens the Alpha's shop and starts the Omega fight. The tags name
 * who speaks in the story.
 */
public class StoryCommand implements Listener, CommandExecutor {
	
	/**
	 * Each tag resets the color at its end, so the text after it starts in the default color.
	 */
	public static String alphatag = ChatColor.BLACK + "[" + ChatColor.BLUE + ChatColor.BOLD + "The Alpha" + ChatColor.RESET + ChatColor.BLACK + "] " + ChatColor.RESET;
	public static String apollotag = ChatColor.BLACK + "[" + ChatColor.GOLD + ChatColor.BOLD + "Apollo" + ChatColor.RESET + ChatColor.BLACK + "] " + ChatColor.RESET;
	public static String omegatag = ChatColor.BLACK + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "Omega" + ChatColor.RESET + ChatColor.BLACK + "] " + ChatColor.RESET;
	public static String withertag = ChatColor.BLACK + "[" + ChatColor.RED + ChatColor.BOLD + "General TriSkull" + ChatColor.RESET + ChatColor.BLACK + "] " + ChatColor.RESET;
	public static String dragontag = ChatColor.BLACK + "[" + ChatColor.RED + ChatColor.BOLD + "General Draco" + ChatColor.RESET + ChatColor.BLACK + "] " + ChatColor.RESET;
	
	/**
	 * Omega's zombies and the players fighting them. Static, because the executor and the
	 * listener that Main creates are separate objects.
	 */
	public static List<Zombie> omega_zombie = new ArrayList<Zombie>();
	/**
	 * While a player is in this list, /story omega will not spawn a second Omega for them.
	 */
	public static List<Player> fighting_omega = new ArrayList<Player>();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The sender check comes first, so the console gets this reply for every form of /story.
		if(!(sender instanceof Player)) {
			sender.sendMessage(StringStorage.smpt + ChatColor.RED + "You must be a player to use this command.");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("story")) {
			// A missing key reads as false, so a player never seen before is not a hero.
			boolean isahero = Main.instance.getConfig().getBoolean(p.getUniqueId() + ".AlphaHero");
			// Both branches end with the hint line, which is why StoryTest counts it twice after
			// two bare /story calls.
			if(args.length == 0) {
				if(isahero) {
					p.sendMessage(apollotag + "You are already an Alpha Hero! The Alpha is counting on you.");
				} else {
					// Level, XP and XPCurrency stay missing, so they read as 0. LevelManager raises
					// UpgradeXP by half at each level, so 10 becomes 15.
					Main.instance.getConfig().set(p.getUniqueId() + ".AlphaHero", true);
					Main.instance.getConfig().set(p.getUniqueId() + ".UpgradeXP", 10);
					// Saving writes config.yml before the reload reads it back, so the new flags
					// survive both the reload and a restart.
					Main.instance.saveConfig();
					Main.instance.reloadConfig();
					p.sendMessage(alphatag + "Welcome, " + p.getName() + ". I am the Alpha, and this world is under my watch. Evil is rising: Omega and his generals, General TriSkull and General Draco, want it for themselves.");
					p.sendMessage(alphatag + "From now on you are an Alpha Hero. Every monster you slay gives you XP and XPCurrency, and the XP raises your Alpha Level.");
					p.sendMessage(apollotag + "Hi, I'm Apollo, the Alpha's helper! I'll keep an eye on you, hero.");
				}
				p.sendMessage(apollotag + "Use /story shop to spend your XPCurrency, /story omega to fight Omega, and /hero-stats to see your statistics.");
				return true;
			}
			// This check comes only after the bare command, so a new player can still become a
			// hero with /story while shop and omega stay closed to them.
			if(!isahero) {
				p.sendMessage(apollotag + "You are not an Alpha Hero yet! Type /story to become one.");
				return true;
			}
			if(args.length == 1 && args[0].equalsIgnoreCase("shop")) {
				// Every player opens the same static inventory object.
				p.openInventory(AlphaShopInventory.shopInventory);
				return true;
			}
			if(args.length == 1 && args[0].equalsIgnoreCase("omega")) {
				// BeatOmega is read from the saved config, so a win holds across restarts, as
				// StoryTest checks.
				if(Main.instance.getConfig().getBoolean(p.getUniqueId() + ".BeatOmega")) {
					p.sendMessage(apollotag + "You have already defeated Omega! He won't show himself again so soon.");
				} else if(fighting_omega.contains(p)) {
					p.sendMessage(apollotag + "You are already fighting Omega! Defeat him first.");
				} else {
					// AlphaEvents rules the fight: only the Delta Sword hurts him, and only a full
					// set of Alpha's Blessing withstands his hits.
					Zombie omega = p.getWorld().spawn(p.getLocation().add(2, 0, 0), Zombie.class);
					omega.setCustomName(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Omega");
					omega_zombie.add(omega);
					fighting_omega.add(p);
					p.sendMessage(omegatag + "So you are the Alpha's new hero? Only the Delta Sword can touch me, and only a full set of the Alpha's armor can withstand me. Do you have them?");
				}
				return true;
			}
			// Every other argument form ends here, such as /story fight or /story shop x.
			p.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalid usage. Usage: /story, /story shop or /story omega.");
			return true;
		}
		
		return false;
	}
	
}
