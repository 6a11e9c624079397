/*
 * Draws a flat ring of custom fire particles centred 1.5 blocks ahead of an entity that is alive
 * and on the ground; particles are only sent when the world is a server level, and nothing else
 * changes.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.init.MechmonstrosityModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class A101Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double rh = 0;
		double dis = 0;
		if ((entity.m_6084_() && entity.m_20096_())) {
			dis = 1.5;
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// The start angle is yaw minus 90, and 36 steps of 10 degrees cover the full turn;
			// each point sits 6 blocks from the centre, so rh = 0 gives (DX, DZ + 6).
			rh = entity.m_146908_() - 90;
			// full circle of fire particles, 10 degrees apart
			{
				for (int index0 = 0; index0 < 36; index0++) {
					// Four particles go to each point, and the three values after the count plus
					// 0.02 are passed as the spread and speed arguments.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(MechmonstrosityModParticleTypes.A_03FIRE.get(),
								DX - 6 * Math.sin(Math.toRadians(rh)), entity.m_20186_() + 0.3, DZ + 6 * Math.cos(Math.toRadians(rh)), 4,
								-0.2 * (Math.sin(Math.toRadians(rh))), 0, 0.2 * (Math.cos(Math.toRadians(rh))), 0.02);
					rh = rh + 10;
				}
			}
		}
	}
}
