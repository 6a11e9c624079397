/*
 * Runs one strike of a melee attack from the given entity at a point 3 units ahead of it along
 * m_20154_(), but only while entity.m_6084_() is true. Entities near that point are gathered
 * nearest first and filtered. Each one that passes takes damage scaled by the persistent
 * "MBATAGAA" value, is moved onto the strike point, and may lose durability on its four armor
 * pieces. The persistent "MBA02TF" flag makes the particle and sound play for the first target
 * only on each call.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class A02Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			// Reach of the strike point ahead of the entity; the same dis scales both horizontal
			// components.
			dis = 3;
			// Only x and z are offset, so the strike point stays level with the entity. Example:
			// position x=10, z=5 with m_20154_ x=0.6, z=0.8 gives DX=11.8 and DZ=7.4.
			DX = entity.m_20185_() + (entity.m_20154_().f_82479_ * dis);
			DZ = entity.m_20189_() + (entity.m_20154_().f_82481_ * dis);
			// Arms the once-per-call effects; the first target that passes the filters clears this
			// flag.
			entity.getPersistentData().m_128379_("MBA02TF", true);
			{
				// Search centre sits at 0.4 of the entity's m_20206_() above its y, at the strike
				// point.
				Vec3 _center = new Vec3(DX, (entity.m_20186_() + (entity.m_20206_() * 0.4)), DZ);
				// The box is built from the single centre point and 3.5, and the predicate accepts
				// every entity. Sorting by m_20238_ to the centre puts the nearest entity first,
				// so the particle and sound come from the closest valid target.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// players in creative or spectator mode are skipped
					if (!(entityiterator instanceof ServerPlayer) && !(entityiterator instanceof Player) || !new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
							} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entityiterator) && !new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
							} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
							}
							return false;
						}
					}.checkGamemode(entityiterator)) {
						// Excludes every MechMonstrosityEntity, which keeps the attacker and
						// others of its kind from being hit, and every non-living entity, which
						// has no armor or attributes.
						if (!(entityiterator instanceof MechMonstrosityEntity) && entityiterator instanceof LivingEntity) {
							// True only for the first target in this call, since the next line
							// sets the flag to false for the rest of the loop.
							if (entity.getPersistentData().m_128471_("MBA02TF") == true) {
								entity.getPersistentData().m_128379_("MBA02TF", false);
								// The particle is spawned only when the world is a ServerLevel, at
								// 0.9 of the entity's height above the strike point.
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123810_, DX, (entity.m_20186_() + (entity.m_20206_() * 0.9)), DZ, 1, 0, 0, 0, 0);
								if (Math.random() <= 0.5) {
									if (world instanceof Level _level) {
										// The branch on m_5776_() picks between m_5594_ with a
										// null first argument and m_7785_. Both play the same
										// sound at the attacker's own position.
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
													SoundSource.NEUTRAL, 3, 1, false);
										}
									}
								} else {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
													SoundSource.NEUTRAL, 3, 1, false);
										}
									}
								}
							}
							// Damage equals the attacker's Attributes.f_22281_ value times the
							// persistent "MBATAGAA" number. For example, 10 × 1.5 deals 15. The
							// cast requires the attacker to be a LivingEntity, or a
							// ClassCastException is thrown.
							entityiterator.m_6469_(new EntityDamageSource("generic.player", entity), (float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_() * 1 * entity.getPersistentData().m_128459_("MBATAGAA")));
							{
								// Pulls every hit target onto the strike point at half the
								// attacker's height, so targets hit by the same call end up at one
								// spot.
								entityiterator.m_6021_(DX, (entity.m_20186_() + (entity.m_20206_() * 0.5)), DZ);
								// ServerPlayers also get the same position sent through f_8906_,
								// keeping their own yaw and pitch.
								if (entityiterator instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(DX, (entity.m_20186_() + (entity.m_20206_() * 0.5)), DZ, entityiterator.m_146908_(), entityiterator.m_146909_());
							}
							{
								// The same block runs for feet, legs, chest and head. Each slot
								// rolls its own amount through Mth.m_216271_ with bounds 10 and
								// 20. When m_220157_ returns true, the stack is shrunk by one and
								// m_41721_ is set to 0.
								ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
						}
					}
				}
			}
		}
	}
}
