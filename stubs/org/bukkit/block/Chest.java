// Stand-in of the host server's Bukkit API (not the real one): the state of a chest block, whose inventory is the block's own.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Inventory inventory;

	public Chest(Inventory inventory) { this.inventory = inventory; }

	public Inventory getInventory() { return inventory; }
}
