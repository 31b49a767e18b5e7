// Stand-in of Bukkit's Player (stubs/): a named player with an offline-mode UUID, an inventory, the
// inventory screen they have open, and plugin.yml's permissions.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory(getEquipment());
	private Inventory openInventory;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Always the offline-mode UUID made from the name, while a Bukkit server in online mode gives
	 * the account's own UUID.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return Bukkit.getServer().hasPermission(this, permission);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.getServer().print(name + " opened " + inventory.getName());
	}

	public void closeInventory() {
		Inventory closed = openInventory;
		if (closed != null) {
			openInventory = null;
			Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
			Bukkit.getServer().print(name + " closed " + closed.getName());
		}
	}
}
