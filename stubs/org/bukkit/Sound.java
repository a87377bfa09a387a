// Stand-in of the host server's Bukkit API (not the real one): the one sound the plug-in plays.
package org.bukkit;

public enum Sound { ENTITY_FIREWORK_LAUNCH }
