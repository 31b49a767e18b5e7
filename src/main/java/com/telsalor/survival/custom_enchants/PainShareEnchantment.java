package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Armor enchantment that hands part of each hit back to the attacker.
 */
public class PainShareEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = ProtectionPlusEnchantment.ENCHANTMENT_ITEMS;
	
	public PainShareEnchantment(){
		super("Pain Share", "An enchantment that makes your attacker share your pain.", ENCHANTMENT_ITEMS, 2);
		max = 5;
		base = 15;
		interval = 10;
	}
	
	/**
	 * The attacker takes enchantLevel x 10 percent of the hit. Example: level 3 and a hit of 10
	 * deal 3.
	 */
	public void applyDefenseEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageEvent event){
		target.damage(event.getDamage()*enchantLevel*10/100);
	}
}
