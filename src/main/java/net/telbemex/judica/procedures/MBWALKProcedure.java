/*
 * Runs once per call. While m_6084_ holds, a positive persistent "MBWALK" sets m_20256_ from
 * m_20154_ scaled by 0.2 on X and Z, keeping the Y from m_20184_. It then probes a spot ahead and
 * subtracts 180 from m_146908_ when that spot is not Blocks.f_50016_. Last, it lowers "MBWALK" by
 * one, so repeated calls count it down.
 */
package net.telbemex.judica.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class MBWALKProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			// The decrement below runs whether or not the value is positive, so past 0 it keeps
			// falling (0, -1, -2) and this push stays off until the key is written again.
			if (entity.getPersistentData().m_128459_("MBWALK") > 0) {
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 0.2,
						entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ * 0.2));
			}
			dis = 2;
			// The probe sits dis = 2 units along m_20154_; e.g. X = 10 with an X component of 0.5
			// gives DX = 11.
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// Each lookup draws its own factor of 0.6 to 1.2 times m_20206_, so the fluid and
			// block checks may test different heights; either mismatch triggers the turn.
			if ((world
					.m_6425_(new BlockPos(DX,
							entity.m_20186_() + entity.m_20206_()
									* net.minecraft.util.Mth.m_216263_(net.minecraft.util.RandomSource.m_216327_(), 0.6, 1.2),
							DZ)).m_76188_() != Blocks.f_50016_.m_49966_()
							|| world.m_8055_(new BlockPos(DX,
									entity.m_20186_() + entity.m_20206_()
											* net.minecraft.util.Mth.m_216263_(net.minecraft.util.RandomSource.m_216327_(), 0.6, 1.2),
									DZ)).m_60734_() != Blocks.f_50016_)) {
				{
					entity.m_146922_(entity.m_146908_() - 180);
					entity.m_146926_(0);
					entity.m_5618_(entity.m_146908_());
					entity.m_5616_(entity.m_146908_());
					entity.f_19859_ = entity.m_146908_();
					entity.f_19860_ = entity.m_146909_();
					if (entity instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			}
			entity.getPersistentData().m_128347_("MBWALK", entity.getPersistentData().m_128459_("MBWALK") - 1);
		}
	}
}
