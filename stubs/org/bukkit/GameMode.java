// Stand-in of the host server's Bukkit API (not the real one): game modes.
package org.bukkit;

/**
 * Only two of Bukkit's game modes exist here.
 */
public enum GameMode { SURVIVAL, SPECTATOR }
