// Stand-in of the host server's Bukkit API (not the real one): the static gate to the one server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {}

	public static Server getServer() { return server; }

	/** The host sets the server it starts. */
	public static void setServer(Server value) { server = value; }

	public static PluginManager getPluginManager() { return server.pluginManager; }

	public static Collection<Player> getOnlinePlayers() { return new ArrayList<>(server.players); }

	/** The online player of that name, or null. */
	public static Player getPlayer(String name) {
		for (Player player : server.players) {
			// Only an exact name, case aside, matches in this stub. Bukkit also matches a name's
			// beginning.
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }

	/** The world of that name, loaded (and made, the first time) if it is not loaded yet. */
	public static World createWorld(WorldCreator creator) {
		World world = server.loaded.get(creator.name());
		if (world == null) {
			world = server.known.computeIfAbsent(creator.name(), World::new);
			server.loaded.put(creator.name(), world);
			server.pluginManager.callEvent(new WorldLoadEvent(world));
		}
		return world;
	}

	/** Unloads a world; with no disk to save to, its blocks stay as they are. */
	public static boolean unloadWorld(String name, boolean save) {
		World world = server.loaded.remove(name);
		if (world != null) server.known.put(name, world);
		return world != null;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(size, title); }
}
