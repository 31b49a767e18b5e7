/*
 * Prints the server's command list for /help and /? and adds the owner tools only for senders
 * holding the owner permission; any argument is refused.
 */
package com.telsalor.survival.commands;

import com.telsalor.survival.StringStorage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

/**
 * Takes the place of the server's /help and /?. The owner commands are listed only to owners.
 */
public class HelpOverride implements CommandExecutor, Listener {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Either name reaches the same list, so /help and /? print the same output for the same
		// sender.
		if (cmd.getName().equalsIgnoreCase("help") || cmd.getName().equalsIgnoreCase("?"))
		{
			// Any argument, as in /help me, gets the usage line and no list at all.
			if (args.length != 0)
			{
				sender.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalid usage. Usage: /help or /?");
				return true;
			}
			
			// The lines below are plain chat text and do not come from the command classes, so
			// keep them in step with what those commands accept; CommandsTest matches the /rules
			// line word for word.
			sender.sendMessage(StringStorage.smpt + ChatColor.GREEN + "These are the commands of this server:");
			sender.sendMessage(ChatColor.AQUA + "/help, /?" + ChatColor.RESET + " - Shows this list.");
			sender.sendMessage(ChatColor.AQUA + "/message <player> <message>" + ChatColor.RESET + " - Sends a message to an online player.");
			sender.sendMessage(ChatColor.AQUA + "/rules" + ChatColor.RESET + " - Shows the rules of this server.");
			sender.sendMessage(ChatColor.AQUA + "/gamenotes" + ChatColor.RESET + " - Notes on how this server plays.");
			sender.sendMessage(ChatColor.AQUA + "/spawn" + ChatColor.RESET + " - Teleports you to the spawn.");
			sender.sendMessage(ChatColor.AQUA + "/story" + ChatColor.RESET + " - Starts the Alpha story. /story shop opens the Alpha's shop, /story omega starts the fight with Omega.");
			sender.sendMessage(ChatColor.AQUA + "/hero-stats, /level-stats, /ls, /level, /levels" + ChatColor.RESET + " - Shows your Alpha Hero statistics.");
			
			// Only this check hides the owner lines: in CommandsTest an op sees /ownerpanel and a
			// plain player does not.
			if (sender.hasPermission("as.rank.owner"))
			{
				sender.sendMessage(ChatColor.AQUA + "/ownerpanel <sword/cxpboost/list>" + ChatColor.RESET + " - Owner tools.");
				sender.sendMessage(ChatColor.AQUA + "/cleararmor [player]" + ChatColor.RESET + " - Clears your armor or another player's.");
			}
			
			return true;
		}
		
		return false;
	}
}
