/*
 * Declares a disabled enchantment for nether stars and skulls. AlphaEvents adds it at level 1 to
 * the Wither and dragon trophies.
 */
package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;

public class EvilAuraEnchantment extends CustomEnchantment {

	static final Material[] ENCHANTMENT_ITEMS = {Material.NETHER_STAR, Material.SKULL_ITEM};
	
	public EvilAuraEnchantment() {
		super("Evil Aura", ENCHANTMENT_ITEMS, 0);
		max = 1;
		isEnabled = false;
	}
}
