/*
 * Handles a hit by the given entity, and does nothing when f_19853_.f_46443_ is true. Otherwise it
 * calls m_146870_ on the entity, spawns two small particle bursts at its position and plays
 * "entity.dragon_fireball.explode". Then, for each living entity in a small box around it, it
 * deals 1 to 3 damage, sets that target's m_20256_ from its m_20154_ scaled by small random
 * factors, and runs a random check on each of its four armour slots.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.entity.RocketEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class RocketHITProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!entity.f_19853_.f_46443_) {
			// m_146870_ is called first, and every position read below still comes from this
			// entity after that call.
			if (!entity.f_19853_.m_5776_()) {
				entity.m_146870_();
			}
			// Two bursts of 3 particles each, at Y plus a tenth of m_20206_: one with spread 0.3
			// at speed 0.2, one with spread 0.1 at speed 0.05.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123756_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.1, entity.m_20189_(), 3, 0.3, 0.3, 0.3, 0.2);
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.1, entity.m_20189_(), 3, 0.1, 0.1, 0.1, 0.05);
			// m_5776_ picks m_5594_ (null first argument, BlockPos) or m_7785_ (raw coordinates);
			// both pass 3 and 1.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3,
							1, false);
				}
			}
			{
				// The centre is a fifth of m_20206_ above the base. m_82400_(1) is applied to the
				// point box, so only very near entities are found, ordered by m_20238_.
				final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.2, entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Because && binds before ||, a non-player passes, and a player passes unless
					// checkGamemode reports CREATIVE or SPECTATOR. RocketEntity and
					// MechMonstrosityEntity are excluded, and the target must be a LivingEntity.
					if ((!(entityiterator instanceof ServerPlayer || entityiterator instanceof Player)
							|| !(new Object() {
								// For a ServerPlayer the mode comes from f_8941_; on the m_5776_
								// side the id from m_36316_ is looked up via
								// Minecraft.m_91087_().m_91403_(), and a null result gives false.
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer) {
										return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
									} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
									}
									return false;
								}
							}.checkGamemode(entityiterator)) && !(new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer) {
										return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
									} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
									}
									return false;
								}
							}.checkGamemode(entityiterator))) && !(entityiterator instanceof RocketEntity) && !(entityiterator instanceof MechMonstrosityEntity) && entityiterator instanceof LivingEntity) {
						// The damage is an integer from Mth.m_216271_ with bounds 1 and 3, drawn
						// from RandomSource.m_216327_() on each hit.
						entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity),
								Mth.m_216271_(net.minecraft.util.RandomSource.m_216327_(), 1, 3));
						// X and Z use separate draws between -0.1 and 0.1 times the target's
						// m_20154_ components, and Y is kept; e.g. an X component of 1 with a draw
						// of -0.05 gives -0.05.
						entityiterator.m_20256_(new Vec3(entityiterator.m_20154_().f_82479_ * Mth.m_216263_(net.minecraft.util.RandomSource.m_216327_(), -0.1, 0.1),
								entityiterator.m_20184_().m_7098_(), entityiterator.m_20154_().f_82481_ * Mth.m_216263_(net.minecraft.util.RandomSource.m_216327_(), -0.1, 0.1)));
						// The LivingEntity test always passes here because the filter required it,
						// so ItemStack.f_41583_ is never used. For FEET, then LEGS, CHEST and
						// HEAD, m_220157_ gets 1 or 2 and a null third argument; when it returns
						// true, the stack gets m_41774_(1) and then m_41721_(0).
						if ((entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_220157_(Mth.m_216271_(net.minecraft.util.RandomSource.m_216327_(), 1, 2),
								net.minecraft.util.RandomSource.m_216327_(), null)) {
							(entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41774_(1);
							(entityiterator instanceof LivingEntity _entSetArmor ? _entSetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
						}
						// Same check as the FEET slot but with its own random draws, so each slot
						// is decided on its own.
						if ((entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_220157_(Mth.m_216271_(net.minecraft.util.RandomSource.m_216327_(), 1, 2),
								net.minecraft.util.RandomSource.m_216327_(), null)) {
							(entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41774_(1);
							(entityiterator instanceof LivingEntity _entSetArmor ? _entSetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
						}
						if ((entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_220157_(Mth.m_216271_(net.minecraft.util.RandomSource.m_216327_(), 1, 2),
								net.minecraft.util.RandomSource.m_216327_(), null)) {
							(entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41774_(1);
							(entityiterator instanceof LivingEntity _entSetArmor ? _entSetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
						}
						if ((entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_220157_(Mth.m_216271_(net.minecraft.util.RandomSource.m_216327_(), 1, 2),
								net.minecraft.util.RandomSource.m_216327_(), null)) {
							(entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41774_(1);
							(entityiterator instanceof LivingEntity _entSetArmor ? _entSetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
						}
					}
				}
			}
		}
	}
}
