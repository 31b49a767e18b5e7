package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Armor enchantment that takes a share off every hit the wearer takes. AlphaShopInventory looks it
 * up by the exact name "Protection+" and puts it on at levels 5, 10 and 15.
 */
public class ProtectionPlusEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = {Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS,
			Material.CHAINMAIL_HELMET, Material.CHAINMAIL_CHESTPLATE, Material.CHAINMAIL_LEGGINGS, Material.CHAINMAIL_BOOTS,
			Material.IRON_HELMET, Material.IRON_CHESTPLATE, Material.IRON_LEGGINGS, Material.IRON_BOOTS,
			Material.GOLD_HELMET, Material.GOLD_CHESTPLATE, Material.GOLD_LEGGINGS, Material.GOLD_BOOTS,
			Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS, Material.DIAMOND_BOOTS};
	
	public ProtectionPlusEnchantment(){
		super("Protection+", "A upgraded version of the Protection enchantment that can go to higher levels than 4.", ENCHANTMENT_ITEMS, 7);
		max = 15;
		base = 10;
		interval = 3;
	}
	
	/**
	 * Each piece takes enchantLevel percent off the damage. Example: a hit of 10 on one piece of
	 * level 10 gives 9.
	 */
	public void applyDefenseEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageEvent event){
		event.setDamage(event.getDamage()*(100-enchantLevel)/100);
	}
}
