// Stand-in of Bukkit's ItemStack (stubs/): type, amount, damage value, meta and vanilla
// enchantments. getItemMeta hands out a copy (a SkullMeta for SKULL_ITEM, none for AIR).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
		meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	/** Refuses a level over the enchantment's maximum, as the server does. */
	public void addEnchantment(Enchantment enchantment, int level) {
		if (level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException(enchantment + " " + level + " is over its maximum");
		}
		addUnsafeEnchantment(enchantment, level);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta.clone();
			copy.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** Type, amount, name, lore and enchantments, as the stand-in server prints an item. */
	@Override
	public String toString() {
		return type + " x" + amount + (durability == 0 ? "" : " damage " + durability) + meta + (enchantments.isEmpty() ? "" : " enchantments " + enchantments);
	}
}
