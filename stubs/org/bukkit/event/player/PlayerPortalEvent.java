// Stand-in of the host server's Bukkit API (not the real one): a player enters a portal.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPortalEvent extends PlayerEvent {
	public PlayerPortalEvent(Player player) { super(player); }
}
