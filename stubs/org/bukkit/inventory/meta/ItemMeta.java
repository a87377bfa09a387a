// Stand-in of the host server's Bukkit API (not the real one): the display name and lore of an item.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public ItemMeta copy() {
		ItemMeta meta = new ItemMeta();
		meta.displayName = displayName;
		// Shares the lore list; Bukkit copies it.
		meta.lore = lore;
		return meta;
	}

	/** The display name, or null when none is set. */
	public String getDisplayName() { return displayName; }

	public boolean hasDisplayName() { return displayName != null; }

	public void setDisplayName(String name) { displayName = name; }

	public List<String> getLore() { return lore; }

	public void setLore(List<String> lore) { this.lore = lore; }
}
