/*
 * Schedules a timed attack sequence for a living entity on the mod's server work queue. After
 * stopping a Mob's navigation, it writes MECHMONSTROSITYDATA at set delays, plays a fire sound,
 * runs A06Procedure at delay 19, and at delay 20 branches on the MMM attribute into a follow-up.
 * Nested delays count from that delay-20 step, so the inner 11 runs A061Procedure at 31 overall.
 * Both branches end by zeroing MMM and MBTICK.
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

public class A06SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Scheduling happens only while m_6084_ holds at call time. The queued lambdas do not
		// recheck it, and they cast entity to LivingEntity, so a non-living entity would throw
		// when they run.
		if (entity.m_6084_()) {
			if (entity instanceof Mob _mobEntity)
				_mobEntity.m_21573_().m_26573_();
			// MECHMONSTROSITYDATA is written as 6 at delays 1 and 5 and as 0 at delays 8 and 12.
			// MBLOOKProcedure runs first, in the same step.
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(6);
			});
			MechmonstrosityMod.queueServerWork(5, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(6);
			});
			MechmonstrosityMod.queueServerWork(6, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a12fire"))), SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a12fire"))), SoundSource.NEUTRAL, 3, 1, false);
					}
				}
			});
			MechmonstrosityMod.queueServerWork(8, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(12, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			// A06Procedure runs one step before the MMM check at delay 20, so that check reads MMM
			// after A06Procedure has finished.
			MechmonstrosityMod.queueServerWork(19, () -> {
				A06Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(20, () -> {
				// MMM of 4: the sound plays at 25, MMM is set to 7 at 26, A061Procedure runs at
				// 31, MBLOOKProcedure at 37 is not this branch but at 50, and the reset comes at
				// 62 overall. MMM of 5: MMM is set to 6 at 32, MBLOOKProcedure runs at 37, and the
				// reset comes at 52. For any other value, nothing further is queued and MMM and
				// MBTICK are left as they are.
				if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 4) {
					MechmonstrosityMod.queueServerWork(5, () -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
										(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a12fire"))), SoundSource.NEUTRAL, 3, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
										(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a12fire"))), SoundSource.NEUTRAL, 3, 1, false);
							}
						}
					});
					MechmonstrosityMod.queueServerWork(6, () -> {
						((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(7);
					});
					MechmonstrosityMod.queueServerWork(11, () -> {
						A061Procedure.execute(world, entity);
					});
					MechmonstrosityMod.queueServerWork(30, () -> {
						MBLOOKProcedure.execute(world, entity);
					});
					MechmonstrosityMod.queueServerWork(42, () -> {
						((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
						entity.getPersistentData().m_128347_("MBTICK", (0));
					});
				} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 5) {
					MechmonstrosityMod.queueServerWork(12, () -> {
						((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(6);
					});
					MechmonstrosityMod.queueServerWork(17, () -> {
						MBLOOKProcedure.execute(world, entity);
					});
					MechmonstrosityMod.queueServerWork(32, () -> {
						((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
						entity.getPersistentData().m_128347_("MBTICK", (0));
					});
				}
			});
		}
	}
}
