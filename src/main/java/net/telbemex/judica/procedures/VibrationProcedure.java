/*
 * When m_6084_ holds for the given entity, finds the entities around it and, for each Player among
 * them, queues eight jobs with delays 1 to 8 that move that player up or down in turn. Each job
 * reads the player's MB_set flag in persistent data to pick its direction and then flips it.
 * Vibration02Procedure uses the same flag, so calls of either procedure keep one shared
 * alternation per player.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.MechmonstrosityMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VibrationProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double dis = 0;
		if (entity.m_6084_()) {
			final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			// The zero-size box at the centre gets 200 / 2 = 100 as its m_82400_ argument. Sorting
			// by distance only changes the order in which players are queued.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(200 / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Player || entityiterator instanceof ServerPlayer) {
					dis = 1;
					for (int index0 = 0; index0 < 8; index0++) {
						// The delay is taken from dis when each job is queued, giving 1 through 8.
						// With an even count of flips, MB_set ends as it started. Four rises of
						// 0.4 to 0.75 and four drops of 0.4 to 0.5 leave the player between 0.4
						// lower and 1.4 higher.
						MechmonstrosityMod.queueServerWork((int) dis, () -> {
							if (entityiterator.getPersistentData().m_128471_("MB_set")) {
								{
									entityiterator.m_6021_(entityiterator.m_20185_(),
											entityiterator.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), 0.4, 0.75), entityiterator.m_20189_());
									// The teleport sent to the client carries the position just moved
									// to, so it is not moved a second time.
									if (entityiterator instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_(),
												entityiterator.m_20186_(), entityiterator.m_20189_(),
												entityiterator.m_146908_(), entityiterator.m_146909_());
								}
								entityiterator.getPersistentData().m_128379_("MB_set", false);
							} else {
								{
									entityiterator.m_6021_(entityiterator.m_20185_(),
											entityiterator.m_20186_() - Mth.m_216263_(RandomSource.m_216327_(), 0.4, 0.5), entityiterator.m_20189_());
									if (entityiterator instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_(),
												entityiterator.m_20186_(), entityiterator.m_20189_(),
												entityiterator.m_146908_(), entityiterator.m_146909_());
								}
								entityiterator.getPersistentData().m_128379_("MB_set", true);
							}
						});
						dis = dis + 1;
					}
				}
			}
		}
	}
}
