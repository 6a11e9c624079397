/*
 * Schedules a timed sequence on an alive entity. It halts a Mob's m_21573_ navigation at once,
 * then queues steps through MechmonstrosityMod.queueServerWork. These run MBLOOKProcedure, set
 * MBWALK to 1 and raise the MECHMONSTROSITYDATA and MMM attributes to 8, return
 * MECHMONSTROSITYDATA to 0 and later clear MBWALK. The lambdas cast entity to LivingEntity, so it
 * must be one.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class A08SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26573_();
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(5, () -> {
				entity.getPersistentData().m_128347_("MBWALK", 1);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(8);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(8);
			});
			// Writing 8 again at delay 7 and 0 at both 8 and 10 repeats each value.
			// MECHMONSTROSITYDATA holds 8 from delay 5 until delay 8 and is 0 from then on.
			MechmonstrosityMod.queueServerWork(7, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(8);
			});
			MechmonstrosityMod.queueServerWork(8, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(10, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			// MMM moves to 9 and MBWALK is cleared only if MMM still equals 8. If other code
			// changed MMM after delay 5, both are left untouched.
			MechmonstrosityMod.queueServerWork(35, () -> {
				if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 8) {
					((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(9);
					entity.getPersistentData().m_128347_("MBWALK", 0);
				}
			});
		}
	}
}
