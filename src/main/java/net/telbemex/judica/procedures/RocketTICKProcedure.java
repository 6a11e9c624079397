/*
 * Advances a rocket entity on each server-side call. It passes a Vec3 whose only non-zero part is
 * the stored ROCKETy and spawns one A_03FIRE particle five times m_20206_ above the entity. It
 * then ends the rocket through RocketHITProcedure and m_146870_ once it touches something or has
 * run too long.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.init.MechmonstrosityModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class RocketTICKProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.f_19811_ = true;
		if (!entity.f_19853_.f_46443_) {
			entity.m_20256_(new Vec3(0, entity.getPersistentData().m_128459_("ROCKETy"), 0));
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MechmonstrosityModParticleTypes.A_03FIRE.get(), entity.m_20185_(),
						entity.m_20186_() + (entity.m_20206_() * 5), entity.m_20189_(), 1, 0.02, 0.02, 0.02, 0.02);
			// Contact means m_20096_ is true, or the block half a block below the entity is not
			// Blocks.f_50016_, or the block of the fluid there is not Blocks.f_50016_.
			if (entity.m_20096_() || (world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.5), entity.m_20189_())))
					.m_60734_() != Blocks.f_50016_
					|| (world.m_6425_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.5), entity.m_20189_()))).m_76188_()
							.m_60734_() != Blocks.f_50016_) {
				RocketHITProcedure.execute(world, entity);
				if (!entity.f_19853_.m_5776_())
					entity.m_146870_();
			} else if (entity.getPersistentData().m_128459_("MBA11TICK") >= 120) {
				RocketHITProcedure.execute(world, entity);
				if (!entity.f_19853_.m_5776_())
					entity.m_146870_();
			}
			// The count goes up on every server-side call, including the call that ends the
			// rocket.
			entity.getPersistentData().m_128347_("MBA11TICK", (entity.getPersistentData().m_128459_("MBA11TICK") + 1));
		}
	}
}
