// Stand-in of Bukkit's InventoryClickEvent (stubs/): a click on a raw slot of the view. Past the open
// inventory's slots lie the player's own: first slots 9 to 35, then the hotbar, 0 to 8.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return slot < inventory.getSize() ? inventory.getItem(slot) : who.getInventory().getItem((slot - inventory.getSize() + 9) % 36);
	}
}
