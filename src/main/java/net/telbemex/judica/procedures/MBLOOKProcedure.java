package net.telbemex.judica.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

/**
 * Turns a mob to face its current target on the horizontal plane; nothing happens without a
 * target.
 */
public class MBLOOKProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		if (entity instanceof Mob _mobEnt && _mobEnt.m_5448_() != null) {
			// Example: a target 5 blocks along +X gives atan2(0, 5) = 0, so yaw becomes -90.
			DX = _mobEnt.m_5448_().m_20185_() - entity.m_20185_();
			DZ = _mobEnt.m_5448_().m_20189_() - entity.m_20189_();
			{
				// Yaw 0 faces +Z and yaw -90 faces +X, hence the 90 degree offset from atan2.
				entity.m_146922_((float) Math.toDegrees(Math.atan2(DZ, DX)) - 90);
				// Pitch is zeroed so the boss stays level.
				entity.m_146926_(0);
				entity.m_5618_(entity.m_146908_());
				entity.m_5616_(entity.m_146908_());
				// The previous-tick rotations are set too, so the turn shows at once instead of
				// being interpolated.
				entity.f_19859_ = entity.m_146908_();
				entity.f_19860_ = entity.m_146909_();
				if (entity instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
		}
	}
}
