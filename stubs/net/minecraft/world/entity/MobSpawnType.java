// Stand-in of Minecraft 1.19.2 (the host): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
	/**
	 * The game has many more reasons, such as spawner and breeding.
	 */
	NATURAL, COMMAND, SPAWN_EGG, MOB_SUMMONED
}
