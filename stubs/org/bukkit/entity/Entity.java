// Stand-in of the host server's Bukkit API (not the real one): an entity with a name, a custom name and a position.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final String name;
	private String customName;
	private Location location;

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }

	public String getCustomName() { return customName; }

	public void setCustomName(String name) { customName = name; }

	public Location getLocation() { return location; }

	public World getWorld() { return location.getWorld(); }

	/**
	 * Always true here; Bukkit's can return false.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}
