// Stand-in of Bukkit's EntityEquipment (stubs/): the armour worn, null where nothing is.
package org.bukkit.inventory;

public class EntityEquipment {
	/** Helmet, chestplate, leggings, boots. */
	private final ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	/** Stand-in only: wears an item on piece 0 to 3 (helmet to boots). */
	public void setArmor(int piece, ItemStack item) {
		armor[piece] = item;
	}

	public ItemStack getHelmet() {
		return armor[0];
	}

	public void setHelmet(ItemStack helmet) {
		armor[0] = helmet;
	}

	public ItemStack getChestplate() {
		return armor[1];
	}

	public void setChestplate(ItemStack chestplate) {
		armor[1] = chestplate;
	}

	public ItemStack getLeggings() {
		return armor[2];
	}

	public void setLeggings(ItemStack leggings) {
		armor[2] = leggings;
	}

	public ItemStack getBoots() {
		return armor[3];
	}

	public void setBoots(ItemStack boots) {
		armor[3] = boots;
	}
}
