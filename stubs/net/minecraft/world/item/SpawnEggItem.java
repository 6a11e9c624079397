// Stand-in of Minecraft 1.19.2 (the host): used on a block, spawns its entity type on top of it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
	private final EntityType<? extends Mob> defaultType;

	public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
		super(properties);
		this.defaultType = defaultType;
	}

	public EntityType<?> getType() {
		return defaultType;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (!(context.getLevel() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		BlockPos clicked = context.getClickedPos();
		// The game spawns beside the clicked face and can set a spawner's mob, but this stub
		// always spawns one block above.
		if (getType().spawn(level, new BlockPos(clicked.getX(), clicked.getY() + 1, clicked.getZ()), MobSpawnType.SPAWN_EGG) != null
				&& (context.getPlayer() == null || !context.getPlayer().isCreative()))
			context.getItemInHand().m_41774_(1);
		return InteractionResult.CONSUME;
	}
}
