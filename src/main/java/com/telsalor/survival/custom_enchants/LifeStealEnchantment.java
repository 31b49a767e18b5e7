/*
 * Declares a sword enchantment whose hit hook heals the attacker by the damage the hit deals.
 */
package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class LifeStealEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = {Material.WOOD_SWORD, Material.STONE_SWORD, Material.IRON_SWORD, Material.GOLD_SWORD, Material.DIAMOND_SWORD};
	
	public LifeStealEnchantment(){
		super("Lifesteal", "An enchanment the gives you the damage health of your attack.", ENCHANTMENT_ITEMS, 1);
		max = 1;
		base = 10;
		interval = 15.6;
	}
	
	/**
	 * Adds the event's damage to the attacker's health and clamps the result at 20. At 15 health,
	 * a 7-damage hit would give 22, so health becomes 20. At 10 health, a 4-damage hit gives 14.
	 */
	public void applyEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageByEntityEvent e){
		if(user.getHealth()+e.getDamage() > 20){
			user.setHealth(20);
		} else {
			user.setHealth(user.getHealth()+e.getDamage());
		}
	}
}
