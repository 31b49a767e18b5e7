// Stand-in of Bukkit's Location (stubs/): a point in a world.
package org.bukkit;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location clone() {
		return new Location(world, x, y, z);
	}

	/**
	 * Gives the world name and three coordinates, unlike Bukkit's Location, which prints its
	 * fields, pitch and yaw included.
	 */
	@Override
	public String toString() {
		return world.getName() + " " + x + ", " + y + ", " + z;
	}
}
