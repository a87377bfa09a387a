// Stand-in of the host server's Bukkit API (not the real one): a click on a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final HumanEntity who;
	private final ItemStack current;

	/**
	 * No slot or click type here, unlike Bukkit.
	 */
	public InventoryClickEvent(HumanEntity who, ItemStack current) {
		this.who = who;
		this.current = current;
	}

	public HumanEntity getWhoClicked() { return who; }

	public ItemStack getCurrentItem() { return current; }
}
