// Stand-in of the host server's Bukkit API (not the real one): a world holding the blocks placed in it; blocks never set are air.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private boolean autoSave = true;

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Block getBlockAt(int x, int y, int z) {
		Block block = blocks.get(x + "," + y + "," + z);
		return block != null ? block : new Block(this, x, y, z);
	}

	/** Called by Block when its type is set, so that the block is kept. */
	public void keep(Block block, int x, int y, int z) { blocks.put(x + "," + y + "," + z, block); }

	/**
	 * This is fixed here, while Bukkit gives the world's set spawn.
	 */
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

	public boolean isAutoSave() { return autoSave; }

	public void setAutoSave(boolean value) { autoSave = value; }
}
