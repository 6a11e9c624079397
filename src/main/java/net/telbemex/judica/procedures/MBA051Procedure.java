/*
 * Spawns a pair of MBA05Entity mobs on either side of the entity, only while m_6084_ returns true
 * and only on a ServerLevel. Both share a base point 3.1 units along m_20154_, at 0.57 of the
 * entity's m_20206_ height. From there they are pushed 3.6 units in opposite directions along the
 * cosine and sine of the m_146908_ angle. Each takes that angle and m_146909_ for facing before
 * m_6518_ and m_7967_ add it to the world.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.entity.MBA05Entity;
import net.telbemex.judica.init.MechmonstrosityModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class MBA051Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			dis = 3.1;
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = new MBA05Entity(MechmonstrosityModEntities.MBA_05.get(), _level);
				// With an m_146908_ of 0 the offsets are (+3.6, 0) here and (-3.6, 0) for the
				// second spawn, so the two land 7.2 units apart on x.
				entityToSpawn.m_7678_((DX + 3.6 * Math.cos(Math.toRadians(entity.m_146908_()))), (entity.m_20186_() + entity.m_20206_() * 0.57), (DZ + 3.6 * Math.sin(Math.toRadians(entity.m_146908_()))), entity.m_146908_(),
						entity.m_146909_());
				entityToSpawn.m_5618_(entity.m_146908_());
				entityToSpawn.m_5616_(entity.m_146908_());
				if (entityToSpawn instanceof Mob _mobToSpawn) {
					_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				}
				world.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = new MBA05Entity(MechmonstrosityModEntities.MBA_05.get(), _level);
				entityToSpawn.m_7678_((DX - 3.6 * Math.cos(Math.toRadians(entity.m_146908_()))), (entity.m_20186_() + entity.m_20206_() * 0.57), (DZ - 3.6 * Math.sin(Math.toRadians(entity.m_146908_()))), entity.m_146908_(),
						entity.m_146909_());
				entityToSpawn.m_5618_(entity.m_146908_());
				entityToSpawn.m_5616_(entity.m_146908_());
				if (entityToSpawn instanceof Mob _mobToSpawn) {
					_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				}
				world.m_7967_(entityToSpawn);
			}
		}
	}
}
