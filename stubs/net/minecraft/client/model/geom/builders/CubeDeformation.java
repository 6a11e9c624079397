// Stand-in of Minecraft 1.19.2 (the host): how much a box is inflated on every side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
	public final float grow;

	public CubeDeformation(float grow) {
		this.grow = grow;
	}
}
