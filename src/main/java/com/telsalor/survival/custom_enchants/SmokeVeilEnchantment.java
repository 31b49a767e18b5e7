/*
 * Blinds the entity hit by a sword that carries Smoke Veil, for longer at higher levels.
 */
package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Sword enchantment that blinds whoever it hits.
 */
public class SmokeVeilEnchantment extends CustomEnchantment{

	/**
	 * Reusing SharpnessPlusEnchantment's list puts both enchantments on the same items.
	 */
	static final Material[] ENCHANTMENT_ITEMS = SharpnessPlusEnchantment.ENCHANTMENT_ITEMS;
	
	public SmokeVeilEnchantment(){
		super("Smoke Veil", "An enchantment that blinds the target of your attack.", ENCHANTMENT_ITEMS, 3);
		max = 5;
		base = 10;
		interval = 8;
	}
	
	/**
	 * Blinds the target for enchantLevel seconds (20 ticks each).
	 */
	public void applyEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageByEntityEvent event){
		// Amplifier 0 is Blindness I, and the true flag replaces any blindness already present, so
		// each hit restarts the timer. Level 3 gives 60 ticks, as EnchantmentsTest expects.
		target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, enchantLevel*20, 0), true);
	}
}
