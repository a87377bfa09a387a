// Stand-in of the host server's Bukkit API (not the real one): a snapshot of a block.
package org.bukkit.block;

/**
 * This is empty here, while Bukkit's holds the block's type and place.
 */
public class BlockState {}
