/*
 * Lets a holder of the as.rank.owner permission empty the four armor slots of their own player,
 * when given no argument, or of one online player named by the single argument, and messages both
 * sides. Console senders, players without the permission and other argument counts get an error
 * message instead.
 */
package com.telsalor.survival.commands;

import com.telsalor.survival.StringStorage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class ClearArmorCommand implements CommandExecutor, Listener {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (!(sender instanceof Player))
		{
			sender.sendMessage(StringStorage.smpt + ChatColor.RED + "You must be a player to use this command!");
			return true;
		}
		
		Player p = (Player) sender;
		
		// Only the cleararmor command is handled here; any other command name routed to this
		// executor returns false.
		if (cmd.getName().equalsIgnoreCase("cleararmor"))
		{
			if (p.hasPermission("as.rank.owner"))
			{
				if (args.length == 0)
				{
					clearArmor(p);
					p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "Your armor has been cleared!");
					
					return true;
				}
				else if (args.length == 1)
				{
					// Bukkit.getPlayer only searches online players, so an offline or unknown name
					// gives null.
					Player target = Bukkit.getPlayer(args[0]);
					
					if (target == null)
					{
						p.sendMessage(StringStorage.smpt + ChatColor.RED + "That player" + ChatColor.RED + " is not online!");
						return true;
					}
					
					clearArmor(target);
					target.sendMessage(StringStorage.smpt + ChatColor.RED + "Your armor has been cleared by " + ChatColor.AQUA + ChatColor.BOLD + p.getName() + ChatColor.RESET + ChatColor.RED + ".");
					p.sendMessage(StringStorage.smpt + ChatColor.AQUA + ChatColor.BOLD + target.getName() + "'s Armor " + ChatColor.RESET + ChatColor.GREEN + "has been cleared!");
					return true;
				}
				else
				{
					p.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalild usage. Usage: /cleararmor or /cleararmor <playername>");
					return true;
				}
			}
			else if (!p.hasPermission("as.rank.owner"))
			{
				p.sendMessage(StringStorage.smpt + ChatColor.RED + "You do not have permission to use this command.");
				return true;
			}
			else
			{
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Puts an AIR stack in the helmet, chestplate, leggings and boots slots, so the removed items
	 * are discarded, not dropped or returned to the inventory. Because it is static, it needs no
	 * command instance.
	 */
	public static void clearArmor(Player p)
	{
		ItemStack air = new ItemStack(Material.AIR);
				
		p.getInventory().setHelmet(air);
		p.getInventory().setChestplate(air);
		p.getInventory().setLeggings(air);
		p.getInventory().setBoots(air);
	}
}
