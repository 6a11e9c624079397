/*
 * Schedules one walk cycle for an entity for which m_6084_ holds. It first calls m_26573_ on a
 * Mob's m_21573_, then queues jobs that run MBLOOKProcedure and set the base of the
 * MECHMONSTROSITYDATA attribute. The same queued jobs also raise and clear the MBWALK value, play
 * the mechmonstrosity:walk sound twice, and finally reset MMM and MBTICK. Every delay is given
 * relative to this one call, with values from 1 to 48.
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

public class WALKSETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// m_6084_ is tested only when scheduling, and the queued jobs never check it again. The
		// jobs at 11, 13, 15, 18 and 48 cast the entity to LivingEntity, so the entity must be
		// one.
		if (entity.m_6084_()) {
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26573_();
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
			});
			// MECHMONSTROSITYDATA is set to 15 at delays 11 and 13, then to 0 at 15 and 18. Each
			// value is written twice.
			MechmonstrosityMod.queueServerWork(11, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(15);
			});
			MechmonstrosityMod.queueServerWork(13, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(15);
			});
			MechmonstrosityMod.queueServerWork(15, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(18, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			// MBWALK holds 24 from delay 20 until it is set to 0 at delay 44.
			MechmonstrosityMod.queueServerWork(20, () -> {
				entity.getPersistentData().m_128347_("MBWALK", 24);
			});
			MechmonstrosityMod.queueServerWork(31, () -> {
				// On a Level where m_5776_ is false, the sound goes through m_5594_ with a null
				// player. Otherwise m_7785_ plays it at the entity's coordinates. In both cases
				// the sound event is looked up in the Forge registry by name, under
				// SoundSource.NEUTRAL.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:walk")), SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:walk")), SoundSource.NEUTRAL, 3, 1, false);
					}
				}
			});
			MechmonstrosityMod.queueServerWork(40, () -> {
				MBLOOKProcedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(44, () -> {
				entity.getPersistentData().m_128347_("MBWALK", 0);
			});
			MechmonstrosityMod.queueServerWork(46, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:walk")), SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:walk")), SoundSource.NEUTRAL, 3, 1, false);
					}
				}
			});
			// This is the last job: it writes 0 to MBWALK again, to the base of MMM and to MBTICK.
			MechmonstrosityMod.queueServerWork(48, () -> {
				entity.getPersistentData().m_128347_("MBWALK", 0);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
				entity.getPersistentData().m_128347_("MBTICK", 0);
			});
		}
	}
}
