/*
 * Deals the attacker flat damage equal to the Thorns+ level each time the wearer is hit, however
 * large the hit was.
 */
package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Armor enchantment that hurts the attacker by its level on every hit.
 */
public class ThornsPlusEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = ProtectionPlusEnchantment.ENCHANTMENT_ITEMS;
	
	public ThornsPlusEnchantment(){
		super("Thorns+", "A upgraded version of the Thorns enchantment that can go to higher levels than 3.", ENCHANTMENT_ITEMS, 3);
		max = 10;
		base = 10;
		interval = 5;
	}
	
	public void applyDefenseEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageEvent event){
		// Here target is the attacker. Level 2 deals 2, the figure EnchantmentsTest expects.
		target.damage(enchantLevel);
	}
}
