/*
 * Schedules a short recoil move for a living entity on the mod's server work queue. It stops a
 * Mob's navigation, then at delay 1 plays two fire sounds, pushes the entity backwards along its
 * own m_20154_ vector, sets MECHMONSTROSITYDATA to 7 and raises EntityHIT. Later steps drop
 * MECHMONSTROSITYDATA to 0, clear EntityHIT, run MBLOOKProcedure, play a walk sound when m_20096_
 * holds, and finally zero both attributes, MBTICK and EntityHIT.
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class A07Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Steps are queued only while m_6084_ holds at call time. The lambdas cast entity to
		// LivingEntity without rechecking, so a non-living entity would throw when they run.
		if (entity.m_6084_()) {
			if (entity instanceof Mob _mobEntity)
				_mobEntity.m_21573_().m_26573_();
			MechmonstrosityMod.queueServerWork(1, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a07fire"))), SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a07fire"))),
								SoundSource.NEUTRAL, 3, 1, false);
					}
				}
				// A second sound is layered on the first at the same position and in the same
				// step.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a07fire02"))), SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a07fire02"))),
								SoundSource.NEUTRAL, 3, 1, false);
					}
				}
				// Example: facing +z, the velocity becomes x = 0 and z = -2, with 0.5 added to the
				// current vertical speed, so the entity hops backwards.
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_) * -2, (entity.m_20184_().m_7098_() + 0.5), (entity.m_20154_().f_82481_) * -2));
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(7);
				// EntityHIT stays true from delay 1 to delay 12, and is cleared again at 28.
				entity.getPersistentData().m_128379_("EntityHIT", (true));
			});
			// MECHMONSTROSITYDATA is 7 at delays 1 and 3 and 0 at delays 4 and 5, so it is raised
			// for only a few steps.
			MechmonstrosityMod.queueServerWork(3, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(7);
			});
			MechmonstrosityMod.queueServerWork(4, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(5, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(12, () -> {
				entity.getPersistentData().m_128379_("EntityHIT", (false));
			});
			MechmonstrosityMod.queueServerWork(18, () -> {
				MBLOOKProcedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(22, () -> {
				// The walk sound plays at delay 22 only if m_20096_ is true at that moment.
				if (entity.m_20096_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:walk"))), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:walk"))), SoundSource.NEUTRAL, 3, 1, false);
						}
					}
				}
			});
			// The last step resets MECHMONSTROSITYDATA, MMM and MBTICK to 0 and clears EntityHIT.
			// This runs even if an earlier step already cleared some of them.
			MechmonstrosityMod.queueServerWork(28, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
				entity.getPersistentData().m_128347_("MBTICK", (0));
				entity.getPersistentData().m_128379_("EntityHIT", (false));
			});
		}
	}
}
