// Stand-in of the host server's Bukkit API (not the real one): the owner of an inventory.
package org.bukkit.inventory;

/**
 * Declares no getInventory, unlike Bukkit's.
 */
public interface InventoryHolder {}
