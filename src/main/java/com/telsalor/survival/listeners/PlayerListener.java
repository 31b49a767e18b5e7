/*
 * Sends one welcome line to each player as they join, greeting them by name and pointing them to
 * /help and /story.
 */
package com.telsalor.survival.listeners;

import com.telsalor.survival.StringStorage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Greets every player who joins and points them at /help and /story.
 */
public class PlayerListener implements Listener {

	/**
	 * Runs on each join once the listener is registered; it only adds the message and leaves the
	 * join itself unchanged.
	 */
	@EventHandler
	public void joinEvent(PlayerJoinEvent e){
		Player p = e.getPlayer();
		p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "Welcome, " + ChatColor.AQUA + p.getName() + ChatColor.GREEN + "! Type " + ChatColor.AQUA + "/help" + ChatColor.GREEN + " for the commands, or " + ChatColor.AQUA + "/story" + ChatColor.GREEN + " to begin the Alpha story.");
	}
}
