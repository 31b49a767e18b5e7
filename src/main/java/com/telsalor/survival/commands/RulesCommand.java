/*
 * Prints the five numbered server rules for /rules and refuses any arguments.
 */
package com.telsalor.survival.commands;

import com.telsalor.survival.StringStorage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class RulesCommand implements CommandExecutor, Listener {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Other command names return false so Bukkit shows their usage text; a matched call always
		// returns true.
		if (cmd.getName().equalsIgnoreCase("rules"))
		{
			// An argument such as /rules 2 does not pick out one rule; it gets the usage error.
			if (args.length != 0)
			{
				sender.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalid usage. Usage: /rules");
				return true;
			}
			
			// The console can run this command too, and StartTest uses it from the console to
			// check that the plugin's commands are registered.
			sender.sendMessage(StringStorage.smpt + ChatColor.GREEN + "The rules of this server:");
			sender.sendMessage(ChatColor.GOLD + "1. " + ChatColor.RESET + "Be respectful to every player.");
			sender.sendMessage(ChatColor.GOLD + "2. " + ChatColor.RESET + "No griefing or stealing.");
			sender.sendMessage(ChatColor.GOLD + "3. " + ChatColor.RESET + "No hacked clients or exploits.");
			sender.sendMessage(ChatColor.GOLD + "4. " + ChatColor.RESET + "No spamming or advertising in chat.");
			sender.sendMessage(ChatColor.GOLD + "5. " + ChatColor.RESET + "Listen to the owners.");
			
			return true;
		}
		
		return false;
	}
}
