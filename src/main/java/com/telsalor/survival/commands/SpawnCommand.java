/*
 * Teleports the player who runs /spawn to the spawn point of the world they are in; the console
 * and any extra arguments are refused.
 */
package com.telsalor.survival.commands;

import com.telsalor.survival.StringStorage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class SpawnCommand implements CommandExecutor, Listener {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// This check comes before the name check, so the console gets this message instead of a
		// false return.
		if (!(sender instanceof Player))
		{
			sender.sendMessage(StringStorage.smpt + ChatColor.RED + "You must be a player to use this command!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("spawn"))
		{
			if (args.length != 0)
			{
				p.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalid usage. Usage: /spawn");
				return true;
			}
			
			// Each world has its own spawn, so the player stays in the world they are in.
			p.teleport(p.getWorld().getSpawnLocation());
			// In CommandsTest the spawn of the test world is at 0, 64, 0.
			p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "You have been teleported to the spawn!");
			
			return true;
		}
		
		return false;
	}
}
