// Stand-in of the host server's Bukkit API (not the real one): an item dropped into the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Not an Entity here, unlike Bukkit.
 */
public class Item {
	private final ItemStack stack;

	public Item(ItemStack stack) { this.stack = stack; }

	public ItemStack getItemStack() { return stack; }
}
