// Stand-in of the host server's Bukkit API (not the real one): a titled row of slots.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) {
		slots = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return slots.length; }

	public String getTitle() { return title; }

	public ItemStack getItem(int slot) { return slots[slot]; }

	public void setItem(int slot, ItemStack item) { slots[slot] = item; }

	/** Puts each stack in the first free slot; a stack with no free slot is left out. */
	public void addItem(ItemStack... items) {
		// No stacking onto like items or leftover map, unlike Bukkit.
		for (ItemStack item : items) {
			for (int slot = 0; slot < slots.length; slot++) {
				if (slots[slot] == null) {
					slots[slot] = item;
					break;
				}
			}
		}
	}

	public void clear() { java.util.Arrays.fill(slots, null); }

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + title + "\"");
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null) text.append("\n  ").append(slot).append(": ").append(slots[slot]);
		}
		return text.toString();
	}
}
