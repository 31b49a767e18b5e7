/*
 * Declares an enchantment for the four diamond armor pieces. AlphaEvents spares a player from
 * Omega's instant kill only when all four worn pieces carry it.
 */
package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;

public class AlphaBlessingEnchantment extends CustomEnchantment{

	static final Material[] ENCHANTMENT_ITEMS = {Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS, Material.DIAMOND_BOOTS};
	
	public AlphaBlessingEnchantment(){
		super("Alpha's Blessing", ENCHANTMENT_ITEMS, 0);
		max = 1;
	}
}
