// Stand-in of the host server's Bukkit API (not the real one): the materials the plug-in names, with the numeric ids of that era, which chests.yml uses.
package org.bukkit;

public enum Material {
	/**
	 * A name missing here fails valueOf, though Bukkit has it.
	 */
	AIR(0), STONE(1), WOOD(5), GLASS(20), LAPIS_BLOCK(22), SANDSTONE(24), BOOKSHELF(47), CHEST(54), FURNACE(61),
	ENCHANTMENT_TABLE(116), BEACON(138), IRON_PICKAXE(257), IRON_AXE(258), APPLE(260), BOW(261), ARROW(262), COAL(263),
	IRON_SWORD(267), WOOD_SPADE(269), STONE_SWORD(272), STONE_AXE(275), DIAMOND_SWORD(276), STICK(280), STRING(287),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), CHAINMAIL_CHESTPLATE(303),
	CHAINMAIL_LEGGINGS(304), IRON_HELMET(306), IRON_LEGGINGS(308), IRON_BOOTS(309), GOLD_HELMET(314), GOLD_CHESTPLATE(315),
	GOLD_LEGGINGS(316), GOLD_BOOTS(317), SNOW_BALL(332), EGG(344), RAW_FISH(349), RAW_CHICKEN(365), ROTTEN_FLESH(367),
	ENDER_PEARL(368), EXP_BOTTLE(384);

	private final int id;

	Material(int id) { this.id = id; }

	/** The material of a numeric id, or null when there is none. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
