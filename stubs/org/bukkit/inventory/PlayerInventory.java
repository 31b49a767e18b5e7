// Stand-in of Bukkit's PlayerInventory (stubs/): 36 slots, the held slot, and the worn armour. An
// empty hand holds AIR.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private final EntityEquipment armor;
	private int heldSlot;

	public PlayerInventory(EntityEquipment armor) {
		super(36, "Inventory");
		this.armor = armor;
	}

	/**
	 * Takes any slot here, while Bukkit's throws for one outside the hotbar, 0 to 8.
	 */
	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	public ItemStack getItemInHand() {
		return getItem(heldSlot) == null ? new ItemStack(Material.AIR) : getItem(heldSlot);
	}

	public ItemStack getHelmet() {
		return armor.getHelmet();
	}

	public void setHelmet(ItemStack helmet) {
		armor.setHelmet(helmet);
	}

	public ItemStack getChestplate() {
		return armor.getChestplate();
	}

	public void setChestplate(ItemStack chestplate) {
		armor.setChestplate(chestplate);
	}

	public ItemStack getLeggings() {
		return armor.getLeggings();
	}

	public void setLeggings(ItemStack leggings) {
		armor.setLeggings(leggings);
	}

	public ItemStack getBoots() {
		return armor.getBoots();
	}

	public void setBoots(ItemStack boots) {
		armor.setBoots(boots);
	}
}
