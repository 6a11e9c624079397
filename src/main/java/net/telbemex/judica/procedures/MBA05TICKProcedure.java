/*
 * Runs one tick of a charging entity. On the server, while it is alive, it flies level along its
 * look direction and is discarded when it hits a dry wall ahead. It also trails particles behind
 * it and hurts nearby living entities, pulling them along during its first ticks and wearing down
 * their armor. A counter under MBA05TICK in its persistent data counts calls and ends the entity
 * at 50. Creative or spectator players, MechMonstrosityEntity and MBA05Entity are spared.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.entity.MBA05Entity;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MBA05TICKProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		// This is set before the side check, so no-clip holds on client and server alike and the
		// entity passes through blocks while its velocity moves it.
		entity.f_19811_ = (true);
		if (!entity.f_19853_.f_46443_ && entity.m_6084_()) {
			// The probe point is one block ahead along the look vector; for example, at x=10
			// facing +X, DX is 11. Only x and z follow the look vector, so the probe stays level
			// with the entity.
			dis = 1;
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// Remove when running into a solid, non-fluid wall ahead
			if (world.m_8055_(new BlockPos(DX, entity.m_20186_() + entity.m_20206_() * 0.7, DZ)).m_60734_() != Blocks.f_50016_ && world.m_8055_(new BlockPos(DX, entity.m_20186_() + entity.m_20206_() * 0.2, DZ)).m_60734_() != Blocks.f_50016_ && world.m_6425_(new BlockPos(DX, entity.m_20186_() + entity.m_20206_() * 0.5, DZ)).m_76188_().m_60734_() == Blocks.f_50016_
					&& world.m_6425_(new BlockPos(DX, entity.m_20186_() + entity.m_20206_() * 0.2, DZ)).m_76188_().m_60734_() == Blocks.f_50016_ && !entity.f_19853_.m_5776_()) {
				// The wall test needs both sampled heights to be non-air and the fluid state at
				// two heights to be empty, so water or lava ahead does not end the entity.
				// Discarding does not stop the rest of this call.
				entity.m_146870_();
			}
			// Velocity is rebuilt on every call from the look vector times 1.8, with vertical
			// speed zero, so the entity moves level; facing +X gives (1.8, 0, 0).
			entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * (1.8), 0, entity.m_20154_().f_82481_ * (1.8)));
			// Particles spawn two blocks behind, at 70% of the entity's height, and only when the
			// world is a ServerLevel: 3 particles with 0.2 spread and 0.02 speed.
			dis = -2;
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123810_, DX, entity.m_20186_() + entity.m_20206_() * 0.7, DZ, 3, 0.2, 0.2, 0.2, 0.02);
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// The scan covers a cube reaching 2.5 blocks each way from the entity's feet,
				// sorted nearest first, so closer entities are handled first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Non-players are admitted, and players only when checkGamemode finds them
					// neither creative nor spectator. On the server it reads the ServerPlayer game
					// mode, on a client the connection's player info, and anything else counts as
					// neither.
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
					}.checkGamemode(entityiterator))) && !(entityiterator instanceof MechMonstrosityEntity) && !(entityiterator instanceof MBA05Entity)) {
						if (entityiterator instanceof LivingEntity) {
							// The pull point is half a block behind the entity along its look, so
							// caught targets are carried with it.
							dis = -0.5;
							DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
							DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
							// MBA05TICK is read before this call's increment, so targets are
							// pulled on calls where it is 0 through 10, which is the first 11
							// calls.
							if (entity.getPersistentData().m_128459_("MBA05TICK") <= 10.0) {
								entityiterator.m_6021_(DX, entityiterator.m_20186_(), DZ);
								// Server players also get a connection teleport that keeps their
								// yaw and pitch, so the client sees the move.
								if (entityiterator instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(DX, entityiterator.m_20186_(), DZ, entityiterator.m_146908_(), entityiterator.m_146909_());
							}
							// Deals 10 damage on each call while the target stays in range.
							entityiterator.m_6469_(DamageSource.f_19318_, 10);
							{
								// Each armor slot takes a random 400 to 900 durability loss. When
								// that breaks the item, the stack shrinks by one and its damage
								// resets to 0. The same pattern repeats for legs, chest and head.
								ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), (400), (900)), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_;
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), (400), (900)), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_;
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), (400), (900)), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), (400), (900)), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
						}
					}
				}
			}
			// The counter starts at 0 when the key is absent. The 50th call brings it to 50, and
			// the entity is then discarded on the server and hurt for 10000 with
			// DamageSource.f_19317_.
			entity.getPersistentData().m_128347_("MBA05TICK", entity.getPersistentData().m_128459_("MBA05TICK") + 1);
			if (entity.getPersistentData().m_128459_("MBA05TICK") >= 50) {
				if (!entity.f_19853_.m_5776_())
					entity.m_146870_();
				entity.m_6469_(DamageSource.f_19317_, 10000);
			}
		}
	}
}
