/*
 * Awards Alpha Hero XP when a flagged player kills one of a fixed set of hostile mobs, either in
 * melee or with an arrow. Once the stored XP reaches the stored threshold, the player levels up.
 * All progress lives in the plugin config under the player's UUID and is written to disk on every
 * change. monsterDeathEvent decides who earns the point, and the static giveXP does the
 * bookkeeping and messaging.
 */
package com.telsalor.survival.story;

import com.telsalor.survival.Main;
import com.telsalor.survival.StringStorage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class LevelManager implements Listener {
	
	@EventHandler
	public void monsterDeathEvent(EntityDeathEvent e) {
		LivingEntity entity = e.getEntity();
		// The melee path needs both a player killer and an ENTITY_ATTACK last cause, while the
		// arrow path below needs a PROJECTILE cause, so one death can award at most one point.
		Player killer = e.getEntity().getKiller();
		
		//check if real player did it
		if(e.getEntity().getLastDamageCause() != null && e.getEntity().getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK && killer instanceof Player) {
			//check they can level
			if(Main.instance.getConfig().getBoolean(killer.getUniqueId() + ".AlphaHero")) {
				//check if its a monster
				if(entity instanceof Blaze 
						|| entity instanceof Creeper 
						|| entity instanceof Endermite 
						|| entity instanceof Ghast 
						|| entity instanceof Guardian 
						|| entity instanceof MagmaCube 
						|| entity instanceof Silverfish 
						|| entity instanceof Skeleton 
						|| entity instanceof Slime 
						|| entity instanceof Spider 
						|| entity instanceof Witch 
						|| entity instanceof Zombie) {
					//they getting a level
					giveXP(killer, 1);
				}
			}
		}
		
		//check if arrow killed them, so maybe player: the arrow is the damager of the last hit
		Entity damager = e.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent ? ((EntityDamageByEntityEvent) e.getEntity().getLastDamageCause()).getDamager() : null;
		// A non-null damager means the last damage cause exists, so reading its cause here cannot
		// hit null.
		if(damager instanceof Arrow && e.getEntity().getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
			Arrow arrow = (Arrow) damager;
			if(arrow.getShooter() instanceof Player) {
				//2 check down, we have an arrow from a player
				Player player = (Player) arrow.getShooter();
				
				// For an arrow kill to count, the shooter, not the killer, must carry the
				// AlphaHero flag.
				if(Main.instance.getConfig().getBoolean(player.getUniqueId() + ".AlphaHero")) {
					//check if its a monster
					if(entity instanceof Blaze 
							|| entity instanceof Creeper 
							|| entity instanceof Endermite 
							|| entity instanceof Ghast 
							|| entity instanceof Guardian 
							|| entity instanceof MagmaCube 
							|| entity instanceof Silverfish 
							|| entity instanceof Skeleton 
							|| entity instanceof Slime 
							|| entity instanceof Spider 
							|| entity instanceof Witch 
							|| entity instanceof Zombie) {
						//they getting a level
						giveXP(player, 1);
					}
				}
			}
		}
		
		
	}
	
	
	/**
	 * adds XP to a player's account and updates level
	 * @param p player
	 * @param xp amount of xp
	 */
	public static void giveXP(Player p, long xp) {
		// Each stat is stored under the player's UUID; missing entries read as 0.
		String 	xpPath = p.getUniqueId() + ".XP",
				upgradeXpPath = p.getUniqueId() + ".UpgradeXP",
				levelPath = p.getUniqueId() + ".Level",
				xpCurrencyPath = p.getUniqueId() + ".XPCurrency";
		
		// XP and currency XP both rise by the same amount, but only XP is consumed by level-ups;
		// currency XP keeps accumulating here.
		Main.instance.getConfig().set(xpPath, Main.instance.getConfig().getLong(xpPath)+xp);
		//adds the xp in a currency variable
		
		Main.instance.getConfig().set(xpCurrencyPath, Main.instance.getConfig().getLong(xpCurrencyPath)+xp);
		
		// Saving and then reloading makes the checks below read back the values just written to
		// the file.
		Main.instance.saveConfig();
		Main.instance.reloadConfig();
		
		// Exact case: with threshold 10, XP 9 and a gain of 1, XP becomes 10. XP then resets to 0,
		// the threshold becomes 15 and the level rises by one.
		if(Main.instance.getConfig().getLong(xpPath) == Main.instance.getConfig().getLong(upgradeXpPath)) {//if xp can level them
			Main.instance.getConfig().set(xpPath, 0);
			Main.instance.getConfig().set(upgradeXpPath, Main.instance.getConfig().getLong(upgradeXpPath) *1.5);
			
			Main.instance.getConfig().set(levelPath, Main.instance.getConfig().getInt(levelPath)+1);
			
			Main.instance.saveConfig();
			Main.instance.reloadConfig();
			p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "The Alpha is impressed. You have leveled up to " + ChatColor.BLUE + ChatColor.BOLD + "Alpha Level " + Main.instance.getConfig().getInt(levelPath) + ChatColor.RESET + ChatColor.GREEN + "!");
		} else if(Main.instance.getConfig().getLong(xpPath) > Main.instance.getConfig().getLong(upgradeXpPath)) {//if the xp shows the need for level up
			// Overshoot keeps the surplus: with threshold 10, XP 8 and a gain of 5, XP becomes 13,
			// which leaves 3 XP and a threshold of 15. Only one level is granted per call, so any
			// surplus above the new threshold waits for the next gain.
			Main.instance.getConfig().set(xpPath, Main.instance.getConfig().getLong(xpPath) - Main.instance.getConfig().getLong(upgradeXpPath));
			Main.instance.getConfig().set(upgradeXpPath, Main.instance.getConfig().getLong(upgradeXpPath) *1.5);
			Main.instance.getConfig().set(levelPath, Main.instance.getConfig().getInt(levelPath)+1);
			
			Main.instance.saveConfig();
			Main.instance.reloadConfig();
			p.sendMessage(StringStorage.smpt + ChatColor.GREEN + "The Alpha is impressed. You have leveled up to " + ChatColor.BLUE + ChatColor.BOLD + "Alpha Level " + Main.instance.getConfig().getInt(levelPath) + ChatColor.RESET + ChatColor.GREEN + "!");
			// Reads the surplus after the reload, so it reports the value that was actually saved.
			p.sendMessage(ChatColor.GREEN + "(With " + ChatColor.AQUA + Main.instance.getConfig().getLong(xpPath) + ChatColor.GREEN + " extra XP!)");
		}
		
		
	}
	
	
	
	
}
