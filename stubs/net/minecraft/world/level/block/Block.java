// Stand-in of Minecraft 1.19.2 (the host): a block, with its one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final String name;
	private final boolean liquid;
	private final BlockState defaultBlockState = new BlockState(this);

	public Block(String name, boolean liquid) {
		this.name = name;
		this.liquid = liquid;
	}

	public final BlockState m_49966_() {
		return defaultBlockState;
	}

	public boolean isLiquid() {
		return liquid;
	}

	@Override
	public String toString() {
		return name;
	}
}
