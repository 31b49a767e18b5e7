/*
 * Declares an enchantment with an empty item list. AlphaEvents checks for it by name on the held
 * item before a hit on Omega is allowed.
 */
package com.telsalor.survival.custom_enchants;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Material;

public class DeltaRelicEnchantment extends CustomEnchantment {

	static final Material[] ENCHANTMENT_ITEMS = {};
	
	public DeltaRelicEnchantment() {
		super("Delta Relic", ENCHANTMENT_ITEMS, 0);
		max = 1;
		
	}
}
