// Stand-in of Minecraft 1.19.2 (the host): a mob's path; the stand-in plans no paths, so it only knows whether it was stopped.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
	private boolean done = true;

	public void m_26573_() {
		done = true;
	}

	public boolean isDone() {
		return done;
	}
}
