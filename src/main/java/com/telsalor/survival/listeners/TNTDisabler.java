/*
 * Stops TNT from being placed by cancelling the place event and telling the player why.
 */
package com.telsalor.survival.listeners;

import com.telsalor.survival.StringStorage;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Cancels the placing of TNT. Other blocks are placed as usual.
 */
public class TNTDisabler implements Listener {

	@EventHandler
	public void blockPlace(BlockPlaceEvent e){
		if(e.getBlock().getType() == Material.TNT){
			// Cancelling undoes the placement, so no TNT block appears; other blocks never reach
			// this branch.
			e.setCancelled(true);
			e.getPlayer().sendMessage(StringStorage.smpt + ChatColor.RED + "TNT is disabled on this server!");
		}
	}
}
