/*
 * Starts attack pattern 2 for a live entity by queuing timed steps through
 * MechmonstrosityMod.queueServerWork. The steps set the MECHMONSTROSITYDATA attribute, play the
 * a12fire sound, run A02Procedure and then A021Procedure, and finally reset the persistent
 * "MBTICK" value. The m_6084_() check applies only when the steps are queued, not when they later
 * run.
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

public class A02SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			// Only Mob entities get m_21573_().m_26573_() called before the sequence starts.
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26573_();
			// At delay 1, MBLOOKProcedure runs and the attribute is set to 2. Delay 5 sets 2
			// again, and delays 8 and 12 return it to 0. Each lambda casts to LivingEntity, so the
			// entity must be one.
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(2);
			});
			MechmonstrosityMod.queueServerWork(5, () -> ((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(2));
			MechmonstrosityMod.queueServerWork(6, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a12fire")), SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a12fire")), SoundSource.NEUTRAL, 3, 1, false);
					}
				}
			});
			MechmonstrosityMod.queueServerWork(8, () -> ((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0));
			MechmonstrosityMod.queueServerWork(12, () -> ((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0));
			// The A02Procedure strike at delay 28 consumes the "MBA02TF" flag that it sets itself.
			MechmonstrosityMod.queueServerWork(28, () -> {
				A02Procedure.execute(world, entity);
			});
			// "MBA02HIT02" is 1 from delay 31 until delay 61 resets it to 0. A021Procedure runs in
			// the same step, right after the value is set.
			MechmonstrosityMod.queueServerWork(31, () -> {
				entity.getPersistentData().m_128347_("MBA02HIT02", 1);
				A021Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(61, () -> entity.getPersistentData().m_128347_("MBA02HIT02", 0));
			MechmonstrosityMod.queueServerWork(78, () -> MBLOOKProcedure.execute(world, entity));
			MechmonstrosityMod.queueServerWork(88, () -> {
				// Resetting "MBTICK" to 0 at delay 88 is the last queued step.
				entity.getPersistentData().m_128347_("MBTICK", 0);
			});
		}
	}
}
