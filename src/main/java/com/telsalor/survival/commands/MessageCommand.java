/*
 * Sends one private message: it looks up the named online player, joins the remaining arguments
 * into the text and shows it to both the receiver and the sender.
 */
package com.telsalor.survival.commands;

import com.telsalor.survival.StringStorage;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Sends a private message to an online player. Both the sender and the receiver see it.
 */
public class MessageCommand implements CommandExecutor, Listener {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("message"))
		{
			// The target name and at least one word of text are both required, so /message
			// <player> on its own is refused.
			if (args.length < 2)
			{
				sender.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalid usage. Usage: /message <player> <message>");
				return true;
			}
			
			Player target = Bukkit.getPlayer(args[0]);
			
			// Bukkit.getPlayer gives null when no online player matches the name, and that
			// includes players who never joined.
			if (target == null)
			{
				sender.sendMessage(StringStorage.smpt + ChatColor.RED + "That player" + ChatColor.RED + " is not online!");
				return true;
			}
			
			// The arguments after the name are joined with single spaces: [name, see, you] gives
			// "see you".
			String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
			
			target.sendMessage(StringStorage.smpt + ChatColor.AQUA + sender.getName() + ChatColor.GRAY + " >>> " + ChatColor.RESET + message);
			sender.sendMessage(StringStorage.smpt + ChatColor.AQUA + "To " + target.getName() + ChatColor.GRAY + " >>> " + ChatColor.RESET + message);
			
			return true;
		}
		
		return false;
	}
}
