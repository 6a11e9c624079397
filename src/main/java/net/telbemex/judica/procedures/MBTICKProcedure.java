package net.telbemex.judica.procedures;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * The boss's per-tick rule: runs the per-tick procedures, counts "MBTICK" up and, when it reaches
 * 20, starts an attack picked at random from those that suit the distance to the target.
 */
public class MBTICKProcedure {
	/**
	 * Does nothing for a dead boss, so its counter stops too.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double dis = 0;
		double pick = 0;
		if (entity.m_6084_()) {
			// These run every tick, also while an attack is in progress.
			MBATAGProcedure.execute(world, entity);
			MBHPProcedure.execute(entity);
			MBWALKProcedure.execute(world, entity);
			MBA08TFProcedure.execute(world, entity);
			A14Procedure.execute(world, entity);
			// Attacks clear "MBTICK" when they end, so it passes 20 only once per attack.
			entity.getPersistentData().m_128347_("MBTICK", entity.getPersistentData().m_128459_("MBTICK") + 1);
			// Equality, not >=: a counter that runs past 20 keeps growing, and nothing is picked
			// until something resets it to 0.
			if (entity.getPersistentData().m_128459_("MBTICK") == 20) {
				Entity target = (entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null;
				if (target == null || !target.m_6084_()) {
					// No live target: wait another 20 ticks.
					entity.getPersistentData().m_128347_("MBTICK", 0);
				} else {
					// 3D distance, so a height difference alone can move the boss into a farther
					// band.
					dis = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()).m_82554_(new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_()));
					// Beyond 12: walk, A03 or A14. Over 6 up to 12 and at 6 or less: one of five
					// each. Picks are equally likely.
					if (dis > 12) {
						// Mth bounds are inclusive: 1, 2 or 3.
						pick = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
						if (pick == 1) {
							WALKSETProcedure.execute(world, entity);
						} else if (pick == 2) {
							A03SETProcedure.execute(world, entity);
						} else {
							A14SETProcedure.execute(world, entity);
						}
					} else if (dis > 6) {
						pick = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
						if (pick == 1) {
							A01SETProcedure.execute(world, entity);
						} else if (pick == 2) {
							A08SETProcedure.execute(world, entity);
						} else if (pick == 3) {
							A09SETProcedure.execute(world, entity);
						} else if (pick == 4) {
							A12SETProcedure.execute(world, entity);
						} else {
							// A05 has no SET procedure: its steps and its end are queued here.
							MBLOOKProcedure.execute(world, entity);
							MBA051Procedure.execute(world, entity);
							((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(5);
							// Data 5 lasts 8 ticks. The counter keeps rising until the reset at
							// tick 60, so the next pick comes about 80 ticks after this one.
							MechmonstrosityMod.queueServerWork(8, () -> ((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0));
							MechmonstrosityMod.queueServerWork(60, () -> entity.getPersistentData().m_128347_("MBTICK", 0));
						}
					} else {
						pick = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
						if (pick == 1) {
							A02SETProcedure.execute(world, entity);
						} else if (pick == 2) {
							A04SETProcedure.execute(world, entity);
						} else if (pick == 3) {
							A06SETProcedure.execute(world, entity);
						} else if (pick == 4) {
							A07Procedure.execute(world, entity);
						} else {
							// A10 has no SET procedure either; "MBA10HIT" shakes nearby players'
							// view for 5 ticks (EntityTickProcedure).
							A101Procedure.execute(world, entity);
							VibrationProcedure.execute(world, entity);
							entity.getPersistentData().m_128347_("MBA10HIT", 5);
							((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(10);
							// Same pattern as A05, with a 40-tick reset, so the next pick comes
							// about 60 ticks later.
							MechmonstrosityMod.queueServerWork(8, () -> ((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0));
							MechmonstrosityMod.queueServerWork(40, () -> entity.getPersistentData().m_128347_("MBTICK", 0));
						}
					}
				}
			}
		}
	}
}
