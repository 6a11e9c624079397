/*
 * Times the steps around A09Procedure for an alive entity, stopping a Mob's navigation at once.
 * Queued work then sets MECHMONSTROSITYDATA to 9 and back to 0, plays a09fire and pushes the
 * entity along its m_20154_ direction. It runs the hit at delay 36, calls MBLOOKProcedure and
 * finally zeroes MBTICK. The delays fix this order, so moving one changes where and when the hit
 * lands.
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

public class A09SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26573_();
			// 9 is written at delays 1 and 5 and 0 at delays 8 and 12, so the value is 9 from
			// delay 1 until delay 8.
			MechmonstrosityMod.queueServerWork(1, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(9);
			});
			MechmonstrosityMod.queueServerWork(5, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(9);
			});
			// a09fire plays at the caller's position at delay 6. It goes through m_5594_ with a
			// null player when m_5776_ is false, or m_7785_ otherwise.
			MechmonstrosityMod.queueServerWork(6, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a09fire")),
								SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a09fire")), SoundSource.NEUTRAL, 3, 1,
								false);
					}
				}
			});
			MechmonstrosityMod.queueServerWork(8, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(12, () -> {
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0);
			});
			MechmonstrosityMod.queueServerWork(33, () -> {
				// Sets the caller's own velocity: m_20154_ x and z times 6.5, with vertical speed
				// lowered by 1. A vector of (0.6, _, 0.8) gives 3.9 and 5.2.
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 6.5, entity.m_20184_().m_7098_() - 1, entity.m_20154_().f_82481_ * 6.5));
			});
			MechmonstrosityMod.queueServerWork(36, () -> {
				// Runs three delays after the push, so A09Procedure places its box from the
				// caller's position and direction at that later moment.
				A09Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(46, () -> {
				MBLOOKProcedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(58, () -> {
				// MBTICK is reset to 0 last, after the hit and MBLOOKProcedure have both run.
				entity.getPersistentData().m_128347_("MBTICK", (0));
			});
		}
	}
}
