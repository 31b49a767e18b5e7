/*
 * Declares a sword enchantment whose hit hook raises the event's damage by half the enchantment
 * level.
 */
package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SharpnessPlusEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = {Material.WOOD_SWORD, Material.STONE_SWORD, Material.IRON_SWORD, Material.GOLD_SWORD, Material.DIAMOND_SWORD};
	
	public SharpnessPlusEnchantment(){
		super("Sharpness+", "A upgraded version of the Sharpness enchantment that can go to higher levels than 5.", ENCHANTMENT_ITEMS, 7);
		max = 50;
		base = 10;
		interval = 3;
	}
	
	public void applyEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageByEntityEvent event){
		// enchantLevel/2 is integer division done before widening to double, so odd levels round
		// down: level 1 adds 0, level 7 adds 3 and level 50 adds 25.
		event.setDamage(event.getDamage()+(enchantLevel/2));
	}
}
