/*
 * Sets the entity's f_19793_ field to 2, but only when its level's f_46443_ flag is false.
 */
package net.telbemex.judica.procedures;

import net.minecraft.world.entity.Entity;

public class MBA05SCProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.f_19853_.f_46443_) {
			entity.f_19793_ = 2;
		}
	}
}
