// Stand-in of Minecraft 1.19.2 (the host): spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
	/**
	 * The game has more categories, water and underground ones among them.
	 */
	MONSTER, CREATURE, AMBIENT, MISC
}
