// Stand-in of the host server's Bukkit API (not the real one): the server: online players, worlds, the plug-in's commands and the scheduler.
package org.bukkit;

import java.io.PrintStream;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	/** Where the server prints what the console and players are sent. */
	public final PrintStream out;
	/** The online players, which the host adds and removes. */
	public final List<Player> players = new ArrayList<>();
	/** The enabled plug-in, which the host sets. */
	public JavaPlugin plugin;
	/** There is no disk for worlds: an unloaded world is kept here, blocks and all, until it is loaded again. */
	final Map<String, World> known = new HashMap<>(), loaded = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender() {
		public String getName() { return "CONSOLE"; }

		public void sendMessage(String message) { out.println(message); }

		public boolean hasPermission(String permission) { return true; }
	};

	public Server(PrintStream out) {
		this.out = out;
		loaded.put("world", new World("world"));
	}

	public BukkitScheduler getScheduler() { return scheduler; }

	public CommandSender getConsoleSender() { return console; }

	/** The loaded world of that name, or null. */
	public World getWorld(String name) { return loaded.get(name); }

	/** Runs a command line of the plug-in's; a vanilla command such as title is printed, not run. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			out.println("[host] vanilla command, not run: " + line);
			return false;
		}
		if (command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) return true;
		// Bukkit would send the command's usage here instead.
		sender.sendMessage("[host] /" + line + " was refused");
		return false;
	}
}
