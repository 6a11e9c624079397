/*
 * Schedules the timed steps of this attack for a live caster. It stops a Mob's navigation, then
 * queues tasks that set the MECHMONSTROSITYDATA attribute, play a firing sound, run
 * MBLOOKProcedure and then A04Procedure. The MMM attribute links the strike to what follows:
 * A04Procedure sets it to 1 on a hit, and the tasks at delays 29 and 30 branch on it.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class A04SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26573_();

			// Every task that touches an attribute casts the caster to LivingEntity, so it must be
			// one carrying MECHMONSTROSITYDATA and MMM. MECHMONSTROSITYDATA goes to 4 at delays 1
			// and 5 and back to 0 at 8 and 12.
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(4);
			});
			MechmonstrosityMod.queueServerWork(5, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(4);
			});
			MechmonstrosityMod.queueServerWork(6, () -> {
				{
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a12fire")), SoundSource.NEUTRAL, 4, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a12fire")),
									SoundSource.NEUTRAL, 4, 1, false);
						}
					}
				}
				;
			});
			MechmonstrosityMod.queueServerWork(8, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(12, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(17, () -> {
				MBLOOKProcedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(29, () -> {
				A04Procedure.execute(world, entity);
			});
			// This task is queued after the A04Procedure task with the same delay; any MMM value
			// other than 1 becomes 3 here.
			MechmonstrosityMod.queueServerWork(29, () -> {
				if (!(((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 1)) {
					((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(3);
				}
			});
			MechmonstrosityMod.queueServerWork(30, () -> {
				// The nested delays start when this task runs, so on a hit A043Procedure fires 30
				// after it and MMM and MBTICK return to 0 after 55.
				if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 1) {
					MechmonstrosityMod.queueServerWork(10, () -> {
						A024Procedure.execute(world, entity);
					});
					MechmonstrosityMod.queueServerWork(20, () -> {
						A024Procedure.execute(world, entity);
					});
					MechmonstrosityMod.queueServerWork(30, () -> {
						A043Procedure.execute(world, entity);
					});
					MechmonstrosityMod.queueServerWork(45, () -> {
						MBLOOKProcedure.execute(world, entity);
					});
					MechmonstrosityMod.queueServerWork(55, () -> {
						((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
						entity.getPersistentData().m_128347_("MBTICK", 0);
					});
				} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 3) {
					// With MMM at 3, MMM goes to 2 after 10, and MMM and MBTICK go to 0 after 32;
					// any MMM value other than 1 or 3 schedules nothing.
					MechmonstrosityMod.queueServerWork(10, () -> {
						((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(2);
					});
					MechmonstrosityMod.queueServerWork(22, () -> {
						MBLOOKProcedure.execute(world, entity);
					});
					MechmonstrosityMod.queueServerWork(32, () -> {
						((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
						entity.getPersistentData().m_128347_("MBTICK", 0);
					});
				}
			});
		}
	}
}
