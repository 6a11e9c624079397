// Stand-in of Minecraft 1.19.2 (the host): the blocks of the stand-in's worlds.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block("air", false);
	public static final Block STONE = new Block("stone", false);
	public static final Block WATER = new Block("water", true);
}
