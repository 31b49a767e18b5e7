package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Boots enchantment that gives Speed while worn.
 */
public class WindwalkerEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = {Material.DIAMOND_BOOTS, Material.GOLD_BOOTS, Material.IRON_BOOTS, Material.CHAINMAIL_BOOTS, Material.LEATHER_BOOTS};
	
	public WindwalkerEnchantment() {
		super("Windwalker", "A enchantment that gives you Swiftness when you put them on.", ENCHANTMENT_ITEMS, 4);
		max = 5;
		base = 10;
		interval = 7.8;
	}

	/**
	 * The amplifier is zero-based, so level n gives Speed n. The duration of Integer.MAX_VALUE
	 * lasts until the unequip hook removes it. Passing true replaces any Speed effect already
	 * active.
	 */
	public void applyEquipEffect(Player player, int enchantmentLevel){
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, enchantmentLevel - 1), true);
	}
	
	/**
	 * Removes all Speed, whatever its source, not just the effect this enchantment added.
	 */
	public void applyUnequipEffect(Player p, int enchantLevel){
		p.removePotionEffect(PotionEffectType.SPEED);
	}
	
}
