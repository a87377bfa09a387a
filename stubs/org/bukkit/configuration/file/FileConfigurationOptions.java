// Stand-in of the host server's Bukkit API (not the real one): the options of a configuration.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	/**
	 * This is ignored here; Bukkit copies defaults into the config.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) { return this; }
}
