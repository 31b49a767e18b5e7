// Replacement of EnchantmentAPI (stubs/), written from its callers: enchantments registered by
// name, found on an item's lore, and the effects of the enabled ones run on hits and on armour
// put on or taken off through the inventory screen.
package com.rit.sucy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps one static registry, shared by all listeners and keyed by the exact name, which the lore
 * lookups use. It also keeps a per-player copy of the armour worn when the inventory screen last
 * closed. On each close, a piece that is a different object from that copy has its old
 * enchantments' unequip effects run, then its new ones' equip effects. A player's first close is
 * compared with empty slots.
 */
public class EnchantmentAPI implements Listener {
	private static final Map<String, CustomEnchantment> enchantments = new LinkedHashMap<String, CustomEnchantment>();
	private final Map<Player, ItemStack[]> worn = new HashMap<Player, ItemStack[]>();

	/**
	 * What the library does when it is enabled, before the plugins that depend on it: it listens
	 * for the effects and has the plugin register its enchantments.
	 */
	public static void enable(JavaPlugin plugin) {
		Bukkit.getServer().getPluginManager().registerEvents(new EnchantmentAPI(), plugin);
		if (plugin instanceof EnchantPlugin) {
			((EnchantPlugin) plugin).registerEnchantments();
		}
	}

	public static void registerCustomEnchantment(CustomEnchantment enchantment) {
		enchantments.put(enchantment.name(), enchantment);
	}

	public static CustomEnchantment getEnchantment(String name) {
		return enchantments.get(name);
	}

	/** The registered enchantments on the item's lore, with their levels. */
	public static Map<CustomEnchantment, Integer> getEnchantments(ItemStack item) {
		Map<CustomEnchantment, Integer> found = new LinkedHashMap<CustomEnchantment, Integer>();
		if (item == null || item.getItemMeta() == null || item.getItemMeta().getLore() == null) {
			return found;
		}
		for (String line : item.getItemMeta().getLore()) {
			String plain = ChatColor.stripColor(line);
			int space = plain.lastIndexOf(' ');
			if (space > 0 && enchantments.containsKey(plain.substring(0, space)) && plain.substring(space + 1).matches("\\d+")) {
				found.put(enchantments.get(plain.substring(0, space)), Integer.parseInt(plain.substring(space + 1)));
			}
		}
		return found;
	}

	public static boolean itemHasEnchantment(ItemStack item, String name) {
		return getEnchantments(item).containsKey(enchantments.get(name));
	}

	@EventHandler
	public void hit(EntityDamageByEntityEvent event) {
		LivingEntity attacker = event.getDamager() instanceof Arrow ? ((Arrow) event.getDamager()).getShooter() : event.getDamager() instanceof LivingEntity ? (LivingEntity) event.getDamager() : null;
		LivingEntity defender = (LivingEntity) event.getEntity();
		if (attacker instanceof Player) {
			for (Map.Entry<CustomEnchantment, Integer> entry : getEnchantments(((Player) attacker).getItemInHand()).entrySet()) {
				if (entry.getKey().isEnabled) {
					entry.getKey().applyEffect(attacker, defender, entry.getValue(), event);
				}
			}
		}
		for (ItemStack armor : defender.getEquipment().getArmorContents()) {
			for (Map.Entry<CustomEnchantment, Integer> entry : getEnchantments(armor).entrySet()) {
				if (entry.getKey().isEnabled) {
					entry.getKey().applyDefenseEffect(defender, attacker, entry.getValue(), event);
				}
			}
		}
	}

	@EventHandler
	public void armorChange(InventoryCloseEvent event) {
		Player player = event.getPlayer();
		ItemStack[] now = player.getEquipment().getArmorContents();
		ItemStack[] before = worn.containsKey(player) ? worn.get(player) : new ItemStack[now.length];
		worn.put(player, now);
		for (int piece = 0; piece < now.length; piece++) {
			if (before[piece] != now[piece]) {
				for (Map.Entry<CustomEnchantment, Integer> entry : getEnchantments(before[piece]).entrySet()) {
					if (entry.getKey().isEnabled) {
						entry.getKey().applyUnequipEffect(player, entry.getValue());
					}
				}
				for (Map.Entry<CustomEnchantment, Integer> entry : getEnchantments(now[piece]).entrySet()) {
					if (entry.getKey().isEnabled) {
						entry.getKey().applyEquipEffect(player, entry.getValue());
					}
				}
			}
		}
	}
}
