package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Chestplate enchantment that gives Strength while worn.
 */
public class StrengtheningEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = {Material.LEATHER_CHESTPLATE, Material.CHAINMAIL_CHESTPLATE, Material.IRON_CHESTPLATE, Material.GOLD_CHESTPLATE, Material.DIAMOND_CHESTPLATE};
	
	public StrengtheningEnchantment(){
		super("Strengthening", "A enchantment that gives you Strength when you put it on.", ENCHANTMENT_ITEMS, 2);
		max = 3;
		base = 20;
		interval = 10;
	}
	
	/**
	 * The amplifier is zero-based, so level n gives Strength n. It lasts until the unequip hook
	 * removes it.
	 */
	public void applyEquipEffect(Player player, int enchantLevel){
		player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, enchantLevel-1), true);
	}
	
	public void applyUnequipEffect(Player player, int enchantLevel){
		player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
	}
}
