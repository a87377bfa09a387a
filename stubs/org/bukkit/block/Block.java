// Stand-in of the host server's Bukkit API (not the real one): a block of a world; a chest block holds an inventory.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private Inventory inventory;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return type; }

	public void setType(Material type) {
		this.type = type;
		inventory = type == Material.CHEST ? new Inventory(27, "Chest") : null;
		world.keep(this, x, y, z);
	}

	public BlockState getState() { return inventory != null ? new Chest(inventory) : new BlockState(); }
}
