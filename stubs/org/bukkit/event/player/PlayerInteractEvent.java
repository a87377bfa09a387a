// Stand-in of the host server's Bukkit API (not the real one): a player uses the item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {
	/**
	 * No action, item or block here, unlike Bukkit.
	 */
	public PlayerInteractEvent(Player player) { super(player); }
}
