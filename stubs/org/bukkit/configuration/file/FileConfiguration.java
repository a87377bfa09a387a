// Stand-in of the host server's Bukkit API (not the real one): a configuration kept in a file.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {
	public FileConfiguration() { super(new LinkedHashMap<>()); }

	public FileConfigurationOptions options() { return new FileConfigurationOptions(); }
}
