// Replacement of EnchantmentAPI's CustomEnchantment (stubs/), written from its callers: an
// enchantment that an item carries as a lore line of its name and level, and its effects, which do
// nothing unless a subclass overrides them.
package com.rit.sucy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomEnchantment {
	protected final String name;
	protected final String description;
	protected final Material[] naturalItems;
	protected final int weight;
	protected int max = 1;
	protected double base;
	protected double interval;
	protected boolean isEnabled = true;

	public CustomEnchantment(String name, Material[] naturalItems, int weight) {
		this(name, "", naturalItems, weight);
	}

	public CustomEnchantment(String name, String description, Material[] naturalItems, int weight) {
		this.name = name;
		this.description = description;
		this.naturalItems = naturalItems;
		this.weight = weight;
	}

	public String name() {
		return name;
	}

	/** What enchanting allows: an item of a listed type, up to the maximum level. */
	public boolean canEnchantOnto(ItemStack item, int enchantLevel) {
		return Arrays.asList(naturalItems).contains(item.getType()) && enchantLevel >= 1 && enchantLevel <= max;
	}

	public ItemStack addToItem(ItemStack item, int enchantLevel) {
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.getLore() == null ? new ArrayList<String>() : meta.getLore();
		lore.add(0, ChatColor.GRAY + name + " " + enchantLevel);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	public void applyEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageByEntityEvent event) {
	}

	public void applyDefenseEffect(LivingEntity user, LivingEntity target, int enchantLevel, EntityDamageEvent event) {
	}

	public void applyEquipEffect(Player player, int enchantLevel) {
	}

	public void applyUnequipEffect(Player player, int enchantLevel) {
	}
}
