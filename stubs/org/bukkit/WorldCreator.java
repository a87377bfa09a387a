// Stand-in of the host server's Bukkit API (not the real one): names a world to load or create.
package org.bukkit;

public class WorldCreator {
	private final String name;

	public WorldCreator(String name) { this.name = name; }

	public String name() { return name; }
}
