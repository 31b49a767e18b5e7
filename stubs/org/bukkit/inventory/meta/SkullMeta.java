// Stand-in of Bukkit's SkullMeta (stubs/): a head's meta, with the owner whose skin it shows.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + (owner == null ? "" : " owner " + owner);
	}
}
