package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Armor enchantment that sets the attacker on fire. AlphaShopInventory looks it up by the exact
 * name "Flame Coat".
 */
public class FlameCoatEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = ProtectionPlusEnchantment.ENCHANTMENT_ITEMS;
	
	public FlameCoatEnchantment(){
		super("Flame Coat", "An enchantment that burns whoever hits you.", ENCHANTMENT_ITEMS, 3);
		max = 5;
		base = 15;
		interval = 8;
	}
	
	/**
	 * The attacker burns for enchantLevel seconds (20 ticks each).
	 */
	public void applyDefenseEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageEvent event){
		target.setFireTicks(enchantLevel*20);
	}
}
