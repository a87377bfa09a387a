// Stand-in of the host server's Bukkit API (not the real one): a command of plugin.yml, run by its executor, else by the plug-in's onCommand.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin plugin) {
		super(name);
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		// There is no permission or usage check here, unlike Bukkit.
		return executor != null ? executor.onCommand(sender, this, label, args) : plugin.onCommand(sender, this, label, args);
	}
}
