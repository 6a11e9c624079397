/*
 * Starts one strike and lays out its timeline with MechmonstrosityMod.queueServerWork. The mob's
 * navigation is stopped first. MECHMONSTROSITYDATA is set to 12 at steps 1 and 5 and to 0 at 8 and
 * 12. The a12fire sound plays at 6 and 24. A12Procedure hits at 20 and 36. MBLOOKProcedure runs at
 * 1 and 47, and step 58 clears MMM and MBTICK. Queued steps do not recheck that the entity is
 * alive; only A12Procedure checks this itself.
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

public class A12SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			// Stopping the current path keeps the mob in place while the queued steps play out;
			// only Mob instances have navigation to stop.
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26573_();
			// The steps after this one cast the entity to LivingEntity, so a non-living entity
			// makes them throw when they run.
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(12);
			});
			MechmonstrosityMod.queueServerWork(5, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(12);
			});
			MechmonstrosityMod.queueServerWork(6, () -> {
				{
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("mechmonstrosity:a12fire")),
									SoundSource.NEUTRAL, 2, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("mechmonstrosity:a12fire")),
									SoundSource.NEUTRAL, 2, 1, false);
						}
					}
				}
			});
			MechmonstrosityMod.queueServerWork(8, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(12, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			// The first hit comes 14 steps after the first fire sound, and the second hit 12 steps
			// after the second sound.
			MechmonstrosityMod.queueServerWork(20, () -> {
				A12Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(24, () -> {
				{
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("mechmonstrosity:a12fire")),
									SoundSource.NEUTRAL, 2, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("mechmonstrosity:a12fire")),
									SoundSource.NEUTRAL, 2, 1, false);
						}
					}
				}
			});
			MechmonstrosityMod.queueServerWork(36, () -> {
				A12Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(47, () -> {
				MBLOOKProcedure.execute(world, entity);
			});
			// Resetting MMM to 0 stops AnimationCProcedure from switching animations. Clearing
			// MBTICK marks the end of this strike.
			MechmonstrosityMod.queueServerWork(58, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
				entity.getPersistentData().m_128347_("MBTICK", 0);
			});
		}
	}
}
