// Stand-in of the host server's Bukkit API (not the real one): scoreboard display slots.
package org.bukkit.scoreboard;

/**
 * Only SIDEBAR here; Bukkit has more slots.
 */
public enum DisplaySlot { SIDEBAR }
