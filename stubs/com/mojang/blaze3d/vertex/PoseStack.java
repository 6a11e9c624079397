// Stand-in of Minecraft 1.19.2 (the host): the transform stack handed to rendering; nothing is drawn, so it holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	public PoseStack() {
	}
}
