// Stand-in of Bukkit's World (stubs/): its entities, numbered #N as they come, its spawn, and items
// dropped in it. No terrain, physics or mob AI.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();
	private int lastId;

	public String getName() {
		return "world";
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.newInstance();
			add(entity, location);
			Bukkit.getServer().print("spawned " + entity.getName() + " at " + location);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void add(Entity entity, Location location) {
		entity.place(++lastId, location);
		entities.add(entity);
	}

	/** Stand-in only: the item is printed, as nobody picks it up here. */
	public void dropItemNaturally(Location location, ItemStack item) {
		Bukkit.getServer().print(item + " dropped at " + location);
	}

	public void strikeLightningEffect(Location location) {
		Bukkit.getServer().print("lightning strikes at " + location);
	}
}
