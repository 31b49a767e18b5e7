/*
 * Answers /gamenotes with a fixed list of chat lines that sum up how the server plays, and refuses
 * any argument with a usage error.
 */
package com.telsalor.survival.commands;

import com.telsalor.survival.StringStorage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class GameNotesCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// A false return for any other command name lets Bukkit show that command's usage text;
		// every path under this check returns true, so no usage text is added.
		if (cmd.getName().equalsIgnoreCase("gamenotes"))
		{
			// Even one argument, as in /gamenotes x, is refused; CommandsTest checks this exact
			// error line.
			if (args.length != 0)
			{
				sender.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalid usage. Usage: /gamenotes");
				return true;
			}
			
			sender.sendMessage(StringStorage.smpt + ChatColor.GREEN + "How this server plays:");
			sender.sendMessage(ChatColor.GOLD + "- " + ChatColor.RESET + "Type /story to become an Alpha Hero and begin the Alpha story.");
			sender.sendMessage(ChatColor.GOLD + "- " + ChatColor.RESET + "Heroes earn XP for every monster they kill and level up. /hero-stats shows your level.");
			sender.sendMessage(ChatColor.GOLD + "- " + ChatColor.RESET + "XP is also XPCurrency, which buys gear in the Alpha's shop (/story shop).");
			sender.sendMessage(ChatColor.GOLD + "- " + ChatColor.RESET + "Defeat Omega (/story omega), General TriSkull and General Draco for rewards.");
			sender.sendMessage(ChatColor.GOLD + "- " + ChatColor.RESET + "TNT is disabled on this server.");
			
			return true;
		}
		
		return false;
	}
}
