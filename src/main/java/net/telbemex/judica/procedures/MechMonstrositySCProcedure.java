/*
 * Sets f_19793_ to 3 and overwrites three persistent numbers: "MBATAGAA" with 1, "MODEA06HIT" with
 * 12 and "MODEA06GL" with 0.5.
 */
package net.telbemex.judica.procedures;

import net.minecraft.world.entity.Entity;

public class MechMonstrositySCProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.f_19793_ = 3;
		entity.getPersistentData().m_128347_("MBATAGAA", 1);
		entity.getPersistentData().m_128347_("MODEA06HIT", 12);
		entity.getPersistentData().m_128347_("MODEA06GL", 0.5);
	}
}
