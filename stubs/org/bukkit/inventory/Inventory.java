// Stand-in of Bukkit's Inventory (stubs/): numbered slots under a title. An item is copied in (AIR
// leaves the slot empty) and takes the first free slot when added; removeItem takes out a stack
// that looks the same.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] contents;
	private final String name;

	public Inventory(int size, String name) {
		contents = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	public int firstEmpty() {
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			if (firstEmpty() < 0) {
				leftover.put(i, items[i]);
			} else {
				setItem(firstEmpty(), items[i]);
			}
		}
		return leftover;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		next: for (int i = 0; i < items.length; i++) {
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] != null && contents[slot].toString().equals(items[i].toString())) {
					contents[slot] = null;
					continue next;
				}
			}
			leftover.put(i, items[i]);
		}
		return leftover;
	}
}
