// Stand-in of Minecraft 1.19.2 (the host): a player using a stack on a block.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * It carries no clicked face, hit location or hand, all of which the game's context has.
 */
public class UseOnContext {
	private final Level level;
	@Nullable
	private final Player player;
	private final ItemStack itemInHand;
	private final BlockPos clickedPos;

	public UseOnContext(Level level, @Nullable Player player, ItemStack itemInHand, BlockPos clickedPos) {
		this.level = level;
		this.player = player;
		this.itemInHand = itemInHand;
		this.clickedPos = clickedPos;
	}

	public Level getLevel() {
		return level;
	}

	@Nullable
	public Player getPlayer() {
		return player;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public BlockPos getClickedPos() {
		return clickedPos;
	}
}
