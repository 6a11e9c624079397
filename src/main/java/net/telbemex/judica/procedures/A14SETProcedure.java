/*
 * Starts a volley attack on a schedule queued with MechmonstrosityMod.queueServerWork.
 * MECHMONSTROSITYDATA is set to 14 at steps 1 and 5 and to 0 at 8 and 12. MBA14TICK is armed to 40
 * at step 43, letting A14Procedure fire bursts. MBLOOKProcedure runs at 1 and 107. Step 118 ends
 * the attack.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class A14SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			// Only Mob instances have navigation to stop; later steps cast to LivingEntity.
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26573_();
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(14);
			});
			MechmonstrosityMod.queueServerWork(5, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(14);
			});
			MechmonstrosityMod.queueServerWork(8, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(12, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(43, () -> {
				entity.getPersistentData().m_128347_("MBA14TICK", 40);
			});
			MechmonstrosityMod.queueServerWork(107, () -> {
				MBLOOKProcedure.execute(world, entity);
			});
			// Zeroing MBA14TICK here stops any bursts still left. MMM and MBTICK are cleared as in
			// A12SETProcedure.
			MechmonstrosityMod.queueServerWork(118, () -> {
				entity.getPersistentData().m_128347_("MBA14TICK", 0);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
				entity.getPersistentData().m_128347_("MBTICK", 0);
			});
		}
	}
}
