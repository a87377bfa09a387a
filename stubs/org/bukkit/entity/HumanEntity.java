// Stand-in of the host server's Bukkit API (not the real one): a human with a 36-slot inventory and at most one open inventory.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends Entity {
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;

	public HumanEntity(String name, Location location) { super(name, location); }

	public Inventory getInventory() { return inventory; }

	/** The open inventory, or null when none is open. */
	public Inventory getOpenInventory() { return open; }

	public void openInventory(Inventory inventory) { open = inventory; }

	/**
	 * Fires no InventoryCloseEvent, unlike Bukkit.
	 */
	public void closeInventory() { open = null; }
}
