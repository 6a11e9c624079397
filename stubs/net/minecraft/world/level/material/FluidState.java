// Stand-in of Minecraft 1.19.2 (the host): a fluid in the world; the empty one stands for air.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
	public static final FluidState EMPTY = new FluidState(Blocks.f_50016_);
	private final Block legacyBlock;

	public FluidState(Block legacyBlock) {
		this.legacyBlock = legacyBlock;
	}

	public BlockState m_76188_() {
		return legacyBlock.m_49966_();
	}

	public boolean isEmpty() {
		return legacyBlock == Blocks.f_50016_;
	}
}
