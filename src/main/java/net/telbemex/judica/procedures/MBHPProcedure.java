/*
 * Limits how fast the entity's health can fall. Every 35 calls it records the current health under
 * MBHP, and between records any health more than 20 below that record is raised back to the record
 * minus 20.
 */
package net.telbemex.judica.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MBHPProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The counter first reaches 35 on the 36th call and then every 35 calls after that. Until
		// then MBHP reads 0, so the limit cannot trigger.
		if (entity.getPersistentData().m_128459_("MBHPTICK") >= 35) {
			entity.getPersistentData().m_128347_("MBHPTICK", 0);
			entity.getPersistentData().m_128347_("MBHP", (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1));
		}
		// health may drop at most 20 below the value recorded every 35 ticks
		if ((entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1) < entity.getPersistentData().m_128459_("MBHP") - 20
				&& (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1) >= 1) {
			// Health below 1 is left alone, so a killing blow still lands. Example: with a record
			// of 100, a hit down to 60 is set back to 80.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((float) (entity.getPersistentData().m_128459_("MBHP") - 20));
		}
		entity.getPersistentData().m_128347_("MBHPTICK", (entity.getPersistentData().m_128459_("MBHPTICK") + 1));
	}
}
