// Stand-in of Minecraft 1.19.2 (the host): the outcome of using an item.
package net.minecraft.world;

public enum InteractionResult {
	/**
	 * The game also has CONSUME_PARTIAL.
	 */
	SUCCESS, CONSUME, PASS, FAIL
}
