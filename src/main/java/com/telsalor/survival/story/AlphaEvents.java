/*
 * Runs the story's boss encounters from damage and death events. Each hit is first resolved to its
 * real attacker. It then goes through player-attacks-mob rules: Omega needs the Delta Relic, and
 * the Wither and dragon are named and armored for heroes. After that come mob-attacks-player
 * rules: extra damage for heroes, and Omega's armor check. Omega's state lives in StoryCommand's
 * omega_zombie and fighting_omega lists. Both handlers read these lists: a failed armor check
 * removes the pair from both, and a win removes the player from fighting_omega. The death handlers
 * hand out named trophies tagged with Evil Aura and save a win to the plugin config.
 */
package com.telsalor.survival.story;

import com.telsalor.survival.Main;
import com.rit.sucy.EnchantmentAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class AlphaEvents implements Listener{

	/**
	 * Players who have already heard the Wither's taunt, kept in memory so the taunt goes out only
	 * on a player's first qualifying hit. contains on this list is a linear scan.
	 */
	List<Player> wither_taunted = new ArrayList<Player>();
	/**
	 * Same role as wither_taunted, for the dragon's taunt.
	 */
	List<Player> dragon_taunted = new ArrayList<Player>();
	
	@EventHandler
	public void entityDamage(EntityDamageByEntityEvent e){
		
		// A projectile's hit counts as a hit by the entity that shot or threw it.
		Entity damager = e.getDamager() instanceof Projectile && ((Projectile) e.getDamager()).getShooter() instanceof Entity ? (Entity) ((Projectile) e.getDamager()).getShooter() : e.getDamager();
		Entity entity = e.getEntity();
		
		if(damager instanceof Player){
			Player p = (Player) damager;
			if(entity instanceof Zombie){
				// Only a player registered in fighting_omega can be refused. Anyone else who hits
				// the Omega zombie deals normal damage.
				if(StoryCommand.omega_zombie.contains(entity) && StoryCommand.fighting_omega.contains(p)){
					// Holding the Delta Relic ends the handler with the hit untouched. The early
					// return skips nothing, because a Zombie victim can't match the player-victim
					// branch below.
					if(EnchantmentAPI.itemHasEnchantment(p.getItemInHand(), "Delta Relic")){
						return;
					} else {
					p.sendMessage(StoryCommand.omegatag + "Puny Mortal! Without the Delta Sword, you cannot touch me!");
					e.setCancelled(true);
					}
				}
			}
			if(entity instanceof Wither){
				Wither wither = (Wither) e.getEntity();
				// For a hero, the Wither is renamed and re-armored on every hit, with fresh
				// Protection II diamond pieces each time. Only the taunt is limited to once per
				// player.
				if(Main.instance.getConfig().getBoolean(p.getUniqueId() + ".AlphaHero")){
					wither.setCustomName(ChatColor.RED + "" + ChatColor.BOLD + "General TriSkull");
					EntityEquipment w_equipped = wither.getEquipment();
					ItemStack dh = new ItemStack(Material.DIAMOND_HELMET);
					dh.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					w_equipped.setHelmet(dh);
					ItemStack dc = new ItemStack(Material.DIAMOND_CHESTPLATE);
					dc.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					w_equipped.setChestplate(dc);
					ItemStack dl = new ItemStack(Material.DIAMOND_LEGGINGS);
					dl.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					w_equipped.setLeggings(dl);
					ItemStack db = new ItemStack(Material.DIAMOND_BOOTS);
					db.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					w_equipped.setBoots(db);
					// This return also skips nothing else, since a Wither victim can't reach the
					// player-victim branch.
					if(wither_taunted.contains(p)){
						return;
					}
					if(!wither_taunted.contains(p)){
						p.sendMessage(StoryCommand.withertag + "Your puny weapon won't defeat me!");
						wither_taunted.add(p);
					}
				}
			}
			if(entity instanceof EnderDragon){
				EnderDragon dragon = (EnderDragon) e.getEntity();
				// Gets the same treatment as the Wither: it is renamed and given fresh armor on
				// each hit, and each player is taunted once through dragon_taunted.
				if(Main.instance.getConfig().getBoolean(p.getUniqueId() + ".AlphaHero")){
					dragon.setCustomName(ChatColor.RED + "" + ChatColor.BOLD + "General Draco");
					EntityEquipment d_equipped = dragon.getEquipment();
					ItemStack dh = new ItemStack(Material.DIAMOND_HELMET);
					dh.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					d_equipped.setHelmet(dh);
					ItemStack dc = new ItemStack(Material.DIAMOND_CHESTPLATE);
					dc.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					d_equipped.setChestplate(dc);
					ItemStack dl = new ItemStack(Material.DIAMOND_LEGGINGS);
					dl.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					d_equipped.setLeggings(dl);
					ItemStack db = new ItemStack(Material.DIAMOND_BOOTS);
					db.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					d_equipped.setBoots(db);
					if(dragon_taunted.contains(p)){
						return;
					}
					if(!dragon_taunted.contains(p)){
						p.sendMessage(StoryCommand.dragontag + "*growl* You can try, but I'm undefeatable.");
						dragon_taunted.add(p);
					}
				}
			}
		}
		
		if(entity instanceof Player){
			Player p = (Player) e.getEntity();
			// Covers these eleven mob types. Because of the shooter lookup above, their arrows and
			// fireballs count too. Zombie is not in the list, so Omega's hits are not scaled here.
			if(damager instanceof Blaze || damager instanceof Creeper || damager instanceof Endermite || damager instanceof Ghast || damager instanceof Guardian || damager instanceof MagmaCube || damager instanceof Silverfish || damager instanceof Skeleton || damager instanceof Slime || damager instanceof Spider || damager instanceof Witch){
				if(Main.instance.getConfig().getBoolean(p.getUniqueId() + ".AlphaHero")){
					// Heroes take 30% more damage: a 10-damage hit becomes 13.
					e.setDamage(e.getDamage()*1.3);
				}
			}
			if(damager instanceof Zombie){
				Zombie zombie = (Zombie)damager;
				// Omega checks the player's armor only while that player is in the fight. Outside
				// the fight, its hits are ordinary.
				if(StoryCommand.omega_zombie.contains(zombie) && StoryCommand.fighting_omega.contains(p)){
					ItemStack helmet = p.getInventory().getHelmet();
					ItemStack chestplate = p.getInventory().getChestplate();
					ItemStack leggings = p.getInventory().getLeggings();
					ItemStack boots = p.getInventory().getBoots();
					
					// All four armor slots must carry Alpha's Blessing. If any one is missing, the
					// instant kill follows.
					if(EnchantmentAPI.itemHasEnchantment(helmet, "Alpha's Blessing") && EnchantmentAPI.itemHasEnchantment(chestplate, "Alpha's Blessing") && EnchantmentAPI.itemHasEnchantment(leggings, "Alpha's Blessing") && EnchantmentAPI.itemHasEnchantment(boots, "Alpha's Blessing")){
						return;
					} else {
						// Deals a thousand times the hit as extra damage, e.g. 5 becomes 5000, on
						// top of the original hit, which is not cancelled. The lightning is only a
						// visual effect. The zombie is then removed and both lists drop the pair,
						// so the fight ends.
						p.damage(e.getDamage()*1000);
						zombie.getWorld().strikeLightningEffect(zombie.getLocation());
						zombie.remove();
						StoryCommand.omega_zombie.remove(zombie);
						StoryCommand.fighting_omega.remove(p);
						p.sendMessage(StoryCommand.omegatag + "HA! " + "Without a full set of Alpha's Armor, you cannot withstand my power!");	
					}
				} 
			}
		}
	}
	@EventHandler
	public void entityDeath(EntityDeathEvent e){
		// The instanceof test also rejects a null killer, so only kills made by a player pay out.
		if(e.getEntity() instanceof Wither && (e.getEntity().getKiller() instanceof Player)){
			Player p = e.getEntity().getKiller();
				if(Main.instance.getConfig().getBoolean(p.getUniqueId() + ".AlphaHero")){
					p.sendMessage(StoryCommand.withertag + "Impossible! AAAAUGH!");
					// Vanilla drops are cleared, so the named heart is the only reward, and it
					// goes straight into the inventory, or at the player's feet when it is full.
					e.getDrops().clear();
					ItemStack witherheart = new ItemStack(Material.NETHER_STAR);
					ItemMeta whm = witherheart.getItemMeta();
					whm.setDisplayName(ChatColor.RED + "General TriSkull's Heart");
					witherheart.setItemMeta(whm);
					EnchantmentAPI.getEnchantment("Evil Aura").addToItem(witherheart, 1);
					for(ItemStack left : p.getInventory().addItem(witherheart).values())
						p.getWorld().dropItemNaturally(p.getLocation(), left);
					p.sendMessage(ChatColor.GREEN + "As General TriSkull's body decays, you recieve some shiny object...");
				}
		}	
		if(e.getEntity() instanceof EnderDragon && (e.getEntity().getKiller() instanceof Player)){
			Player p = e.getEntity().getKiller();
			if(Main.instance.getConfig().getBoolean(p.getUniqueId() + ".AlphaHero")){
				p.sendMessage(StoryCommand.dragontag + "My health... AUGH! Was I... over-confident? AAAAAAAAAUGH!");
				// Vanilla drops are cleared here as well, so the head is the only reward.
				e.getDrops().clear();
				ItemStack skull = new ItemStack(Material.SKULL_ITEM);
				SkullMeta skullMeta = (SkullMeta)skull.getItemMeta();
				skull.setDurability((short)3);
				skullMeta.setOwner("ExampleSkullOwner");
				skull.setItemMeta(skullMeta);
				// A fresh meta is read from the item after the owner was stored, so setting the
				// name on it keeps the owner.
				ItemMeta skullIMeta = skull.getItemMeta();
				skullIMeta.setDisplayName(ChatColor.RED + "General Draco's Head");
				skull.setItemMeta(skullIMeta);
				EnchantmentAPI.getEnchantment("Evil Aura").addToItem(skull, 1);
				// Any leftover that doesn't fit in the inventory is dropped at the player, just as
				// with the heart.
				for(ItemStack left : p.getInventory().addItem(skull).values())
					p.getWorld().dropItemNaturally(p.getLocation(), left);
				p.sendMessage(ChatColor.GREEN + "As General Draco's body disappears in a shower of light, you recieve his head.");
			}
		}
		if(e.getEntity() instanceof Zombie && e.getEntity().getKiller() instanceof Player){
			Zombie zombie = (Zombie)e.getEntity();
			Player p = e.getEntity().getKiller();
			// A win counts only when the killer was in the fight and the zombie is a registered
			// Omega.
			if(StoryCommand.fighting_omega.contains(p) && StoryCommand.omega_zombie.contains(zombie)){
				p.sendMessage(StoryCommand.omegatag + "Impossible! No mortal can defeat me! No mortal has defeated me! I'll be baaack!");
				p.getWorld().strikeLightningEffect(zombie.getLocation());
				// The 125 XP granted here is the amount the message below announces.
				LevelManager.giveXP(p, 125);
				p.sendMessage(StoryCommand.alphatag + "I knew this species had potential... But I never knew they had THIS much potential. " + 
						"I've given you 125 XP as a \"congratulations\". However, Evil doesn't get defeated along with Omega, and he will be back. " + 
						"But for now, take it easy, hero.");
				p.sendMessage(StoryCommand.apollotag + "Hey! Nice job! I didn't know Omega could be defeated... But anyways, nice job!");
				// BeatOmega is saved, so Omega can't be fought again after a restart. The player is
				// removed from fighting_omega.
				Main.instance.getConfig().set(p.getUniqueId() + ".BeatOmega", true);
				Main.instance.saveConfig();
				// Saving first matters: reloading reads the file back, so a BeatOmega value that
				// was not saved would be lost.
				Main.instance.reloadConfig();
				StoryCommand.fighting_omega.remove(p);
			}
		}
	}
}
