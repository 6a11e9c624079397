// Stand-in of Minecraft 1.19.2 (the host): a mob's path; the stand-in plans no paths, so there is nothing to stop.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
	public void m_26573_() {
	}
}
