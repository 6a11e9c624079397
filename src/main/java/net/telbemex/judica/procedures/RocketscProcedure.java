/*
 * On the server side only, stores in ROCKETy a value drawn from RandomSource with bounds -1 and
 * -0.75, which RocketTICKProcedure uses as the rocket's vertical Vec3 part.
 */
package net.telbemex.judica.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class RocketscProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.f_19853_.f_46443_)
			entity.getPersistentData().m_128347_("ROCKETy", Mth.m_216263_(RandomSource.m_216327_(), -1, -0.75));
	}
}
