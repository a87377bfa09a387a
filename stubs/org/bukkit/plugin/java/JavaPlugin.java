// Stand-in of the host server's Bukkit API (not the real one): the base of a plug-in: its name, its commands and config.yml under plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File configFile;
	private YamlConfiguration config;

	/** The host names the plug-in and its commands, as plugin.yml gives them. */
	public void init(String name, Iterable<String> commandNames) {
		configFile = new File("plugins/" + name + "/config.yml");
		for (String command : commandNames) {
			commands.put(command, new PluginCommand(command, this));
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * No defaults from the jar's config.yml, unlike Bukkit.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

	public void saveConfig() {
		try {
			((YamlConfiguration) getConfig()).save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The command plugin.yml declares under that name, or null. */
	public PluginCommand getCommand(String name) { return commands.get(name); }

	public Server getServer() { return Bukkit.getServer(); }

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
