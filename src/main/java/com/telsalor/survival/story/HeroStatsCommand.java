/*
 * Handles the hero-stats command for players. Console senders are turned away, and players without
 * the AlphaHero flag in the plugin config get a short refusal. Flagged players who give no
 * arguments see their level, XP, threshold, remaining XP and currency XP, each read from config
 * entries keyed by their UUID.
 */
package com.telsalor.survival.story;

import com.telsalor.survival.Main;
import com.telsalor.survival.StringStorage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class HeroStatsCommand implements Listener, CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(StringStorage.smpt + ChatColor.RED + "You must be a player to use this command.");
			return true;
		}
		
		Player p = (Player) sender;
		
		// Only this command name is handled; any other command routed to this executor returns
		// false so Bukkit shows its usage text.
		if(cmd.getName().equalsIgnoreCase("hero-stats")) {
			if(Main.instance.getConfig().getBoolean(p.getUniqueId() + ".AlphaHero")) {
				if(args.length == 0) {//levels command
					p.sendMessage(StoryCommand.apollotag + "These are your Alpha Hero Statistics.");
					FileConfiguration config = Main.instance.getConfig();

					int level = config.getInt(p.getUniqueId() + ".Level");
					long xp = config.getLong(p.getUniqueId() + ".XP");
					long UpgradeXP = config.getLong(p.getUniqueId() + ".UpgradeXP");
					long CurrencyXP = config.getLong(p.getUniqueId() + ".XPCurrency");
					// Derived at display time, not stored: with UpgradeXP 15 and XP 4 this shows
					// 11.
					long RemainingXP = UpgradeXP - xp;
					p.sendMessage(ChatColor.GOLD + "Level: " + ChatColor.AQUA + level);
					p.sendMessage(ChatColor.DARK_GREEN + "XP: " + xp);
					p.sendMessage(ChatColor.GREEN + "XP Needed To Upgrade: " + UpgradeXP);
					p.sendMessage(ChatColor.GOLD + "XP Until Upgrade: " + RemainingXP);
					p.sendMessage(ChatColor.BLUE + "Currency XP: " + CurrencyXP);
					
					return true;
				}
				else {
					// Any argument at all counts as wrong usage, so extra words are rejected
					// rather than ignored.
					p.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalid usage. Usage: /level-stats, /ls, /level, or /levels.");
					return true;
				}
				
			}
			
			else {
				p.sendMessage(StoryCommand.apollotag + "Sorry, but I don't have anything to show you.");
				return true;
			}
		}

		return false;
	}
	
}
