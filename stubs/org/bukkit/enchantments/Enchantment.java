// Stand-in of Bukkit's Enchantment (stubs/): the vanilla enchantments that the plugin names, with
// their highest normal level.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4), FIRE_ASPECT(2), KNOCKBACK(2), DURABILITY(3);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
