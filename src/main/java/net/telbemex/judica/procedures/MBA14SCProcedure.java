/*
 * Prepares the entity on the server side: step height 2, no gravity, and a random speed of 1.5 to
 * 2.5 stored under MBA14SUM, which MBA14TICKProcedure reads as its look-vector multiplier.
 */
package net.telbemex.judica.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class MBA14SCProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.f_19853_.f_46443_) {
			entity.f_19793_ = 2;
			entity.m_20242_((true));
			entity.getPersistentData().m_128347_("MBA14SUM", Mth.m_216263_(RandomSource.m_216327_(), (1.5), (2.5)));
		}
	}
}
