// Stand-in of Minecraft 1.19.2 (the host): a block in the world, and the fluid it holds.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	public FluidState getFluidState() {
		return block.isLiquid() ? new FluidState(block) : FluidState.EMPTY;
	}
}
