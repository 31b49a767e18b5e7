package com.telsalor.survival;

import org.bukkit.ChatColor;

/**
 * smpt is a mutable static, so reassigning it changes the prefix of every later message.
 */
public class StringStorage {
	// Chat prefix put in front of plugin messages
	public static String smpt = ChatColor.BLACK + "[" + ChatColor.BLUE
			+ ChatColor.BOLD + "AS" + ChatColor.RESET + ChatColor.BLACK + "] "
			+ ChatColor.RESET;
}
