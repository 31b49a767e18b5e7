/*
 * Rewrites the chat format for players who hold a rank permission. It builds a colored prefix with
 * the rank and, for players flagged as heroes in the plugin config, their stored level. The
 * player's name is written straight into the format, and only the message slot %2$s is left for
 * the chat event to fill. Players with neither permission keep the default format.
 */
package com.telsalor.survival.listeners;

import com.telsalor.survival.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerRanks implements Listener {

	@EventHandler
	public void chatEvent(AsyncPlayerChatEvent e){

		Player p = e.getPlayer();
		String pname = p.getName();

		// Both values are read from keys under the player's UUID, so a missing key reads as 0 or
		// false and the player gets no hero prefix.
		int level = Main.instance.getConfig().getInt(p.getUniqueId()+".Level");
		boolean isahero = Main.instance.getConfig().getBoolean(p.getUniqueId()+".AlphaHero");

		if(p.hasPermission("as.rank.player")){
			if(isahero){
				String aplayer = ChatColor.BLACK + "[" + ChatColor.BLUE + ChatColor.BOLD + "Alpha Level " + level + ChatColor.RESET + ChatColor.BLACK + "] " + ChatColor.BLACK + "[" + ChatColor.WHITE + "Player" + ChatColor.BLACK + "] " + ChatColor.AQUA + pname + ChatColor.GRAY + " >>> " + ChatColor.RESET + "%2$s";
				e.setFormat(aplayer);
			} else {
				String player = ChatColor.BLACK + "[" + ChatColor.WHITE + "Player" + ChatColor.BLACK + "] " + ChatColor.AQUA + pname + ChatColor.GRAY + " >>> " + ChatColor.RESET + "%2$s" ;
				e.setFormat(player);
			}
		}
		// This check runs after the player-rank check and is not an else. Someone holding both
		// permissions therefore ends up with the owner format, because the last setFormat wins.
		if(p.hasPermission("as.rank.owner")){
			if(isahero){
				String aowner = ChatColor.BLACK + "[" + ChatColor.BLUE + ChatColor.BOLD + "Alpha Level " + level + ChatColor.RESET + ChatColor.BLACK + "] " + ChatColor.BLACK + "[" + ChatColor.GOLD + ChatColor.BOLD + "Owner" + ChatColor.BLACK + "] " + ChatColor.AQUA + pname + ChatColor.GRAY + " >>> " + ChatColor.RESET + "%2$s";
				e.setFormat(aowner);
			} else {
				String owner = ChatColor.BLACK + "[" + ChatColor.GOLD + ChatColor.BOLD + "Owner" + ChatColor.BLACK + "] " + ChatColor.AQUA + pname + ChatColor.GRAY + " >>> "+ ChatColor.RESET + "%2$s";
				e.setFormat(owner);
			}
		}
	}
}
