/*
 * While the MBA14TICK persistent value is positive, each call spawns a random burst of MBA14Entity
 * projectiles to one side of a point ahead of a living entity, then lowers that value by one.
 * A14SETProcedure sets it to 40, so 40 calls fire bursts before it runs out, unless it is cleared
 * first.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.entity.MBA14Entity;
import net.telbemex.judica.init.MechmonstrosityModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class A14Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		int count = 0;
		if (entity.getPersistentData().m_128459_("MBA14TICK") > 0) {
			if (entity.m_6084_()) {
				dis = 6.2;
				DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
				DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
				// Spawns 2 to 8 projectiles, 6.2 blocks along the look vector and moved 2.6 blocks
				// sideways from the yaw. The count is drawn once per call.
				count = Mth.m_216271_(RandomSource.m_216327_(), 2, 8);
				for (int index0 = 0; index0 < count; index0++) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new MBA14Entity(MechmonstrosityModEntities.MBA_14.get(),
								_level);
						// The burst point is 2.6 blocks sideways from the yaw: at yaw 0, cos = 1
						// and sin = 0, giving (DX - 2.6, DZ). Spawn height is 45 to 47% of the
						// entity's height. Yaw, body and head each get a separate random jitter of
						// -2 to 2 degrees.
						entityToSpawn.m_7678_(DX - 2.6 * Math.cos(Math.toRadians(entity.m_146908_())),
								entity.m_20186_() + entity.m_20206_() * Mth.m_216263_(RandomSource.m_216327_(), 0.45, 0.47),
								DZ - 2.6 * Math.sin(Math.toRadians(entity.m_146908_())),
								entity.m_146908_() + Mth.m_216271_(RandomSource.m_216327_(), -2, 2), entity.m_146909_());
						entityToSpawn.m_5618_(entity.m_146908_() + Mth.m_216271_(RandomSource.m_216327_(), -2, 2));
						entityToSpawn.m_5616_(entity.m_146908_() + Mth.m_216271_(RandomSource.m_216327_(), -2, 2));
						// Spawn setup runs only when the projectile is a Mob.
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED,
									null, null);
						world.m_7967_(entityToSpawn);
					}
				}
			}
			// The countdown runs even when the entity is dead, so the counter still reaches zero.
			entity.getPersistentData().m_128347_("MBA14TICK", (entity.getPersistentData().m_128459_("MBA14TICK") - 1));
		}
	}
}
