// Stand-in of Bukkit's World (stubs/): its entities, numbered #N as they come, and its spawn.
// No terrain, physics or mob AI.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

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

	public void strikeLightningEffect(Location location) {
		Bukkit.getServer().print("lightning strikes at " + location);
	}
}
