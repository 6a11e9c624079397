/*
 * Advances an attack state held in the base value of the entity's MMM attribute. In state 8 it
 * looks for the mob's current target near a point two blocks ahead and switches to state 9 on a
 * match. In state 9 it queues a timed sequence that runs A08Procedure, then MBLOOKProcedure, and
 * then returns to state 0 while clearing the MBTICK and MBWALK counters.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MBA08TFProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if ((entity.m_6084_())) {
			// The cast and the attribute lookup assume a LivingEntity with the MMM attribute;
			// otherwise the cast throws or the lookup yields null.
			if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 8) {
				// The search center is two blocks ahead along the look vector, at 20% of the
				// entity's height; for example, at x=5 facing +X it sits at x=7.
				dis = 2;
				DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
				DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
				// The flag is raised before each scan and cleared on the first match, so state 9
				// is set at most once per call.
				entity.getPersistentData().m_128379_("MBA081TF", (true));
				{
					Vec3 _center = new Vec3(DX, entity.m_20186_() + entity.m_20206_() * 0.2, DZ);
					// The search covers a cube reaching 4.5 blocks each way from that point. Only
					// the mob's current target can match, and a non-Mob entity yields a null
					// target, so nothing matches for it.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// Besides being the target, the match must not be a creative or spectator
						// player and must not be a MechMonstrosityEntity.
						if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == entityiterator && (!(entityiterator instanceof ServerPlayer || entityiterator instanceof Player) || !(new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entityiterator)) && !(new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
								}
								return false;
							}
						}.checkGamemode(entityiterator))) && !(entityiterator instanceof MechMonstrosityEntity) && entity.getPersistentData().m_128471_("MBA081TF")) {
							entity.getPersistentData().m_128379_("MBA081TF", (false));
							((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(9);
						}
					}
				}
			}
			// This is checked after the state 8 block, so a switch to 9 made above is acted on in
			// the same call.
			if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 9) {
				entity.getPersistentData().m_128347_("MBWALK", 0);
				// Setting the state back to 0 after a delay of 1 makes later calls stop matching
				// 9. The step at delay 25 resets the state and both counters after the
				// A08Procedure and MBLOOKProcedure steps at delays 8 and 19.
				MechmonstrosityMod.queueServerWork(1, () -> {
					((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
				});
				MechmonstrosityMod.queueServerWork(8, () -> {
					A08Procedure.execute(world, entity);
				});
				MechmonstrosityMod.queueServerWork(19, () -> {
					MBLOOKProcedure.execute(world, entity);
				});
				MechmonstrosityMod.queueServerWork(25, () -> {
					((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(0);
					entity.getPersistentData().m_128347_("MBTICK", 0);
					entity.getPersistentData().m_128347_("MBWALK", 0);
				});
			}
		}
	}
}
