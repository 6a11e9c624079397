/*
 * Starts attack pattern 3 for a live entity by queuing timed steps through
 * MechmonstrosityMod.queueServerWork. The attribute and sound steps follow the same pattern as the
 * A02 setup, using value 3 and the a09fire sound. A03Procedure runs seven times between delays 42
 * and 53. The last step resets "MBTICK" and may pick a new "MBMODE01" value. The m_6084_() check
 * applies only when the steps are queued.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class A03SETProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26573_();
			MechmonstrosityMod.queueServerWork(1, () -> {
				MBLOOKProcedure.execute(world, entity);
				((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(3);
			});
			// Delays 1 and 5 both set MECHMONSTROSITYDATA to 3, and delays 8 and 12 return it to
			// 0. The entity must be a LivingEntity for these casts.
			MechmonstrosityMod.queueServerWork(5, () -> ((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(3));
			MechmonstrosityMod.queueServerWork(6, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a09fire")), SoundSource.NEUTRAL, 3, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a09fire")), SoundSource.NEUTRAL, 3, 1, false);
					}
				}
			});
			MechmonstrosityMod.queueServerWork(8, () -> ((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0));
			MechmonstrosityMod.queueServerWork(12, () -> ((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22100_(0));
			// Repeated A03Procedure calls follow at delays 42, 44, 46, 48, 50, 51 and 53. The gap
			// is 2 except between 50 and 51.
			MechmonstrosityMod.queueServerWork(42, () -> {
				A03Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(44, () -> {
				A03Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(46, () -> {
				A03Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(48, () -> {
				A03Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(50, () -> {
				A03Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(51, () -> {
				A03Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(53, () -> {
				A03Procedure.execute(world, entity);
			});
			MechmonstrosityMod.queueServerWork(70, () -> MBLOOKProcedure.execute(world, entity));
			// At delay 82, after MBLOOKProcedure has run at delay 70, "MBTICK" is reset to 0.
			MechmonstrosityMod.queueServerWork(82, () -> {
				entity.getPersistentData().m_128347_("MBTICK", 0);
				// A new "MBMODE01" value is picked only while the current one is zero or negative,
				// so a positive value is never replaced here.
				if (entity.getPersistentData().m_128459_("MBMODE01") <= 0) {
					// Math.random() ≤ 0.3 gives roughly a 30% chance. For example, a roll of 0.25
					// sets the value, and a roll of 0.4 leaves it unchanged.
					if (Math.random() <= 0.3) {
						// The new value comes from Mth.m_216271_ with bounds 3 and 5.
						entity.getPersistentData().m_128347_("MBMODE01", Mth.m_216271_(RandomSource.m_216327_(), 3, 5));
					}
				}
			});
		}
	}
}
