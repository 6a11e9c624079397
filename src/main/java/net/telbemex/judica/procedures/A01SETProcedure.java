/*
 * Schedules a timed sequence on one entity. First it calls m_21573_().m_26573_() when the entity
 * is a Mob. Queued work then toggles the MECHMONSTROSITYDATA attribute, plays the a01fire sound,
 * runs A01Procedure, Vibration02Procedure and MBLOOKProcedure, and finally clears MBTICK in
 * persistent data. Nothing is queued unless m_6084_ holds at call time.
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

public class A01SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			if (entity instanceof Mob mob) {
				mob.m_21573_().m_26573_();
			}
			// The queued lambdas cast entity to LivingEntity without a check, so callers must pass
			// a LivingEntity, and the lambdas do not retest m_6084_ when they run.
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(1);
			});
			// Within this procedure m_22100_ is given 1 at delays 1 and 5 and 0 at delays 8 and
			// 12, so the attribute holds 1 between those points.
			MechmonstrosityMod.queueServerWork(5, () -> ((LivingEntity) entity)
					.m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(1));
			MechmonstrosityMod.queueServerWork(5, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The sound id is a string and must match the a01fire entry registered in
						// MechmonstrosityModSounds.
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a01fire")),
								SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a01fire")),
								SoundSource.NEUTRAL, 3, 1, false);
					}
				}
			});
			MechmonstrosityMod.queueServerWork(8, () -> ((LivingEntity) entity)
					.m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0));
			MechmonstrosityMod.queueServerWork(12, () -> ((LivingEntity) entity)
					.m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0));
			MechmonstrosityMod.queueServerWork(32, () -> A01Procedure.execute(world, entity));
			MechmonstrosityMod.queueServerWork(36, () -> Vibration02Procedure.execute(world, entity));
			MechmonstrosityMod.queueServerWork(55, () -> MBLOOKProcedure.execute(world, entity));
			MechmonstrosityMod.queueServerWork(65, () -> entity.getPersistentData().m_128347_("MBTICK", 0));
		}
	}
}
