/*
 * Gives a holder of as.rank.owner three subcommands. sword builds a named diamond sword with lore,
 * level 50 of the enchantment registered as Sharpness+ and Unbreaking 10, and gives it to the
 * sender. cxpboost adds 1000 to the sender's XPCurrency value in the plugin config, reached
 * through Main.getInstance, and writes it to disk. list prints the other two. With no argument it
 * prints a usage line, and an unknown or extra argument gets an error message.
 */
package com.telsalor.survival.commands;

import com.telsalor.survival.Main;
import com.telsalor.survival.StringStorage;
import com.rit.sucy.EnchantmentAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OwnerPanelCommand implements CommandExecutor, Listener {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (!(sender instanceof Player))
		{
			sender.sendMessage(StringStorage.smpt + ChatColor.RED + "You must be a player to use this command.");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("ownerpanel"))
		{
			if (p.hasPermission("as.rank.owner"))
			{
				if (args.length == 0)
				{
					p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "Usage: /ownerpanel <sword/cxpboost/list>");
					
					return true;
				}
				else if (args.length == 1)
				{
					// Subcommand names are compared case-insensitively, so SWORD works as well as
					// sword.
					if (args[0].equalsIgnoreCase("sword"))
					{
						ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
						ItemMeta swordm = sword.getItemMeta();
						swordm.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "The Wrath of the Gladiator");
						
						List <String> slore = new ArrayList<String>();
						
						slore.add(ChatColor.GOLD + "A mighty sword with the Termination enchantment,");
						slore.add(ChatColor.GOLD + " that can ultimately defeat anything.");
						
						swordm.setLore(slore);
						
						// The meta is set before enchanting because setItemMeta replaces the whole
						// meta, enchantments included, and would erase them if it ran afterwards.
						sword.setItemMeta(swordm);
						
						EnchantmentAPI.getEnchantment("Sharpness+").addToItem(sword, 50);
						// DURABILITY is Unbreaking; level 10 is above its normal maximum, which is
						// why the unsafe method is needed.
						sword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
						
						// When the inventory is full, addItem returns the sword as leftover and
						// it is dropped at the player's feet.
						for (ItemStack left : p.getInventory().addItem(sword).values())
							p.getWorld().dropItemNaturally(p.getLocation(), left);
						p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "The \"special\" sword was added to your inventory.");
						
						return true;
					}
					else if  (args[0].equalsIgnoreCase("cxpboost"))
					{
						// The key is the player's UUID followed by .XPCurrency. getLong gives 0
						// when the key is absent, so a first boost stores 1000, and a stored 250
						// becomes 1250.
						Main.getInstance().getConfig().set(p.getUniqueId() + ".XPCurrency", Main.getInstance().getConfig().getLong(p.getUniqueId() + ".XPCurrency") + 1000);
						Main.getInstance().saveConfig();
						// Reloading re-reads the file that was just saved, so the config held in
						// memory matches what is on disk.
						Main.getInstance().reloadConfig();
						
						p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "1000 XPCurrency was given to you.");
						
						return true;
					}
					else if (args[0].equalsIgnoreCase("list"))
					{
						p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "With this command you can use:");
						p.sendMessage("/ownerpanel sword - Gives you a sword with Sharpness+ 50 named \"The Wrath of the Gladiator\".");
						p.sendMessage("/ownerpanel cxpboost - Gives you a XPCurrency boost of 1,000.");
						
						return true;
					}
					else if (!args[0].isEmpty())
					{
						p.sendMessage(StringStorage.smpt + ChatColor.RED + "Invalid usage. Use /ownerpanel list to see all the uses of this command.");
						
						return true;
					}
					else
					{
						// An empty first argument falls through to false, which makes Bukkit show
						// the command's usage from the plugin description.
						return false;
					}
				}
				else if (args.length > 1)
				{
					p.sendMessage(StringStorage.smpt + ChatColor.RED + "Too many arguments. Use /ownerpanel list for list of things to do.");
					
					return true;
				}
				else
				{
					return false;
				}
			}
			else if (!p.hasPermission("as.rank.owner"))
			{
				p.sendMessage(StringStorage.smpt + ChatColor.RED + "You must the owner to use this command.");
				
				return true;
			}
			else
			{
				return false;
			}
		}
		
		return false;
	}
}
