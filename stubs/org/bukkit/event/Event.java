// Stand-in of the host server's Bukkit API (not the real one): the base of every event, with the cancel flag.
package org.bukkit.event;

public class Event {
	private boolean cancelled;

	/**
	 * Bukkit keeps this in Cancellable, not Event.
	 */
	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
