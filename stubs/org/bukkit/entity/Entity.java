// Stand-in of Bukkit's Entity (stubs/): a numbered thing in the world, with a custom name.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private int id;
	private Location location;
	private String customName;

	/** Stand-in only: the world numbers the entity and puts it somewhere. */
	public void place(int id, Location location) {
		this.id = id;
		this.location = location.clone();
	}

	public int getEntityId() {
		return id;
	}

	/** "#N TYPE", the type as its class name in capitals (EnderDragon: ENDER_DRAGON). */
	public String getName() {
		return "#" + id + " " + getClass().getSimpleName().replaceAll("(.)([A-Z])", "$1_$2").toUpperCase();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		Bukkit.getServer().print(getName() + " teleported to " + location);
		return true;
	}

	public void remove() {
		getWorld().getEntities().remove(this);
		Bukkit.getServer().print(getName() + " removed");
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}
}
