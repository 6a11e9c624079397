// Stand-in of Minecraft 1.19.2 (the host): the local difficulty; the stand-in's is always normal.
package net.minecraft.world;

public class DifficultyInstance {
	/**
	 * Fixed here; the game derives it from the world's difficulty and time.
	 */
	public float getEffectiveDifficulty() {
		return 2;
	}
}
