/*
 * Runs one tick of a level-flying entity that turns back at walls. On the server it moves along
 * its look direction at the speed stored in MBA14SUM and turns roughly around on meeting a dry
 * wall ahead. It hurts the living entities it touches and drives them downward. A counter under
 * MBA14TICK ends the entity after 75 calls, and creative or spectator players,
 * MechMonstrosityEntity and MBA14Entity are spared.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.entity.MBA14Entity;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MBA14TICKProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		// No-clip is set on both sides, before the server check.
		entity.f_19811_ = (true);
		if (!entity.f_19853_.f_46443_) {
			// If MBA14SUM is absent it reads as 0 and the entity stands still. Velocity is set
			// before the wall test, so a turn made below takes effect on the next call.
			entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * (entity.getPersistentData().m_128459_("MBA14SUM")), 0, entity.m_20154_().f_82481_ * (entity.getPersistentData().m_128459_("MBA14SUM"))));
			dis = 1;
			// The probe is one block ahead and uses the same wall test as MBA05: non-air at two
			// heights and no fluid.
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// Turn around when running into a solid, non-fluid wall ahead
			if (world.m_8055_(new BlockPos(DX, entity.m_20186_() + entity.m_20206_() * 0.7, DZ)).m_60734_() != Blocks.f_50016_ && world.m_8055_(new BlockPos(DX, entity.m_20186_() + entity.m_20206_() * 0.2, DZ)).m_60734_() != Blocks.f_50016_ && world.m_6425_(new BlockPos(DX, entity.m_20186_() + entity.m_20206_() * 0.5, DZ)).m_76188_().m_60734_() == Blocks.f_50016_
					&& world.m_6425_(new BlockPos(DX, entity.m_20186_() + entity.m_20206_() * 0.2, DZ)).m_76188_().m_60734_() == Blocks.f_50016_) {
				{
					// Yaw drops by a random 130 to 230 degrees, so the entity heads roughly back
					// the way it came; for example, yaw 90 minus 180 gives -90, the opposite way.
					// Pitch is zeroed.
					entity.m_146922_(entity.m_146908_() - (Mth.m_216271_(RandomSource.m_216327_(), (130), (230))));
					entity.m_146926_(0);
					entity.m_5618_(entity.m_146908_());
					entity.m_5616_(entity.m_146908_());
					// Copying the new rotation into the previous-tick, body and head fields makes
					// the turn snap instead of being interpolated from the old yaw.
					entity.f_19859_ = entity.m_146908_();
					entity.f_19860_ = entity.m_146909_();
					if (entity instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			}
			dis = -2;
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// The contact zone is a cube reaching 0.75 blocks each way from the entity's feet.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.75), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Uses the same game-mode filter as the other procedures, and also spares
					// MBA14Entity.
					if ((!(entityiterator instanceof ServerPlayer || entityiterator instanceof Player) || !(new Object() {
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
					}.checkGamemode(entityiterator))) && !(entityiterator instanceof MechMonstrosityEntity) && !(entityiterator instanceof MBA14Entity)) {
						if (entityiterator instanceof LivingEntity) {
							// Deals 2 damage on each call while the target is in contact.
							entityiterator.m_6469_(DamageSource.f_19318_, 2);
							// Bounds of 0 and 0 always give a horizontal speed of 0, and vertical
							// speed drops by a random 1 to 5, so the target is stopped and driven
							// down.
							entityiterator.m_20256_(new Vec3(Mth.m_216271_(RandomSource.m_216327_(), (0), (0)), entityiterator.m_20184_().m_7098_() - (Mth.m_216271_(RandomSource.m_216327_(), (1), (5))), Mth.m_216271_(RandomSource.m_216327_(), (0), (0))));
						}
					}
				}
			}
			// The counter starts at 0 when absent. The 75th call brings it to 75, and the entity
			// is then discarded on the server and hurt for 10000 with DamageSource.f_19317_.
			entity.getPersistentData().m_128347_("MBA14TICK", entity.getPersistentData().m_128459_("MBA14TICK") + 1);
			if (entity.getPersistentData().m_128459_("MBA14TICK") >= 75) {
				if (!entity.f_19853_.m_5776_())
					entity.m_146870_();
				entity.m_6469_(DamageSource.f_19317_, 10000);
			}
		}
	}
}
