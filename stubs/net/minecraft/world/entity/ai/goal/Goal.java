// Stand-in of Minecraft 1.19.2 (the host): a behaviour a mob runs each tick.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	/**
	 * No canUse here, so every goal runs each tick.
	 */
	public abstract void tick();
}
