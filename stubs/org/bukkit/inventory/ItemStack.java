// Stand-in of the host server's Bukkit API (not the real one): a stack of items; getItemMeta gives a copy, as the real one does.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	/**
	 * Fixed here; Bukkit's amount can be set.
	 */
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public ItemMeta getItemMeta() { return meta.copy(); }

	/** True when a name or lore is set. */
	public boolean hasItemMeta() { return meta.hasDisplayName() || meta.getLore() != null; }

	public void setItemMeta(ItemMeta meta) { this.meta = meta.copy(); }

	@Override
	public String toString() {
		return type + " x" + amount + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
				+ (meta.getLore() == null ? "" : " " + meta.getLore());
	}
}
