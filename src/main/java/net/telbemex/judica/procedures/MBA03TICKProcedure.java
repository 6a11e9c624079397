/*
 * Drives the source entity's whole life from a counter stored under MBA03TICK in its persistent
 * data, which the last step increases by one. On each call it emits a trail particle. Between
 * counts 3 and 7 it steers toward the nearest entity carrying MBTarget in a box reaching 20 units
 * each way. Once the count meets a random threshold of 40 to 60, it calls m_146870_ on itself and
 * bursts. The burst hurts and knocks down nearby living entities other than MechMonstrosityEntity,
 * skipping creative or spectator players, and scales the damage by entity's MBATAGAA value.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.init.MechmonstrosityModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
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

public class MBA03TICKProcedure {
	/**
	 * entity only supplies the MBATAGAA multiplier and the indirect cause of the damage; all
	 * movement, timing and stored state belong to immediatesourceentity.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		double mjdis = 0;
		immediatesourceentity.f_19811_ = true;
		// All later work, including the counter step at the end, happens only when the level's
		// f_46443_ flag is false; otherwise the call does nothing beyond setting f_19811_.
		if (!immediatesourceentity.f_19853_.f_46443_) {
			immediatesourceentity.m_20095_();
			// Set to true on every call and switched back to false further down once the count
			// reaches 60, so from then on each call ends with it false.
			immediatesourceentity.m_20242_(true);
			// A negative dis puts the trail particle one unit behind along m_20154_, at a fifth of
			// the m_20206_ height; e.g. an x of 10 and an f_82479_ component of 1 give a DX of 9.
			dis = -1.0;
			DX = immediatesourceentity.m_20185_() + immediatesourceentity.m_20154_().f_82479_ * dis;
			DZ = immediatesourceentity.m_20189_() + immediatesourceentity.m_20154_().f_82481_ * dis;
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MechmonstrosityModParticleTypes.A_03FIRE.get(), DX, immediatesourceentity.m_20186_() + immediatesourceentity.m_20206_() * 0.2, DZ, 1, 0.02, 0.02, 0.02, 0.02);
			// The threshold is rolled afresh from 40 to 60 on every call, so a count of 50 fires
			// only if this call's roll is 50 or lower; no roll exceeds 60, so the burst fires by a
			// count of 60 at the latest.
			if (immediatesourceentity.getPersistentData().m_128459_("MBA03TICK") >= Mth.m_216271_(RandomSource.m_216327_(), 40, 60)) {
				if (!immediatesourceentity.f_19853_.m_5776_())
					immediatesourceentity.m_146870_();
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123755_, immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_() + 0.5, immediatesourceentity.m_20189_(), 6, 0.1, 0.1, 0.1, 0.05);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123756_, immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_() + 0.5, immediatesourceentity.m_20189_(), 6, 0.5, 0.5, 0.5, 0.3);
				// When m_5776_ reports true, the else branch plays the sound locally instead, so
				// the same code serves either kind of level.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 2, 1);
					} else {
						_level.m_7785_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 2, 1, false);
					}
				}
				{
					final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
					// The box extends 2 units from the centre on every axis; the list is sorted
					// nearest first, but every entity hit here is treated the same whatever its
					// place in the order.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// Non-players, or players that are neither in creative nor spectator mode
						if ((!(entityiterator instanceof ServerPlayer || entityiterator instanceof Player) || !(new Object() {
							// Non-players return false and so pass the filter; a client-side
							// player missing from the connection's player info also counts as not
							// creative.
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
						}.checkGamemode(entityiterator)))) {
							// Entities of class MechMonstrosityEntity and non-living entities in
							// the box are skipped.
							if (!(entityiterator instanceof MechMonstrosityEntity) && entityiterator instanceof LivingEntity) {
								// Replaces the whole motion: horizontal speed becomes zero and the
								// vertical part drops by 7 to 10, e.g. a vertical speed of 0.2
								// with a roll of 9 becomes (0, -8.8, 0).
								entityiterator.m_20256_(new Vec3(0, ((entityiterator.m_20184_().m_7098_()) - (Mth.m_216271_(RandomSource.m_216327_(), 7, 10))), 0));
								{
									// The four armor slots are handled alike: m_220157_ gets a
									// random amount from 1 to 2, and when it returns true the
									// stack loses one item and its m_41721_ value is reset to 0.
									ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
									if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 2), RandomSource.m_216327_(), null)) {
										_ist.m_41774_(1);
										_ist.m_41721_(0);
									}
								}
								{
									ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
									if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 2), RandomSource.m_216327_(), null)) {
										_ist.m_41774_(1);
										_ist.m_41721_(0);
									}
								}
								{
									ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
									if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 2), RandomSource.m_216327_(), null)) {
										_ist.m_41774_(1);
										_ist.m_41721_(0);
									}
								}
								{
									ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
									if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 2), RandomSource.m_216327_(), null)) {
										_ist.m_41774_(1);
										_ist.m_41721_(0);
									}
								}
								// Damage is a fresh roll of 7 to 10 times entity's MBATAGAA value,
								// e.g. a roll of 8 with MBATAGAA 1.5 deals 12; the source names
								// immediatesourceentity as the direct cause and entity as the
								// indirect one.
								entityiterator.m_6469_(new IndirectEntityDamageSource("explosion.player", immediatesourceentity, entity).m_19380_(),
										(float) ((Mth.m_216271_(RandomSource.m_216327_(), 7, 10)) * (entity.getPersistentData().m_128459_("MBATAGAA"))));
							}
						}
					}
				}
			}
			// The homing window covers counts 3 through 7 inclusive, so steering can happen on at
			// most five calls.
			if ((immediatesourceentity.getPersistentData().m_128459_("MBA03TICK") >= 3) && (immediatesourceentity.getPersistentData().m_128459_("MBA03TICK") <= 7)) {
				// Re-armed on each call in the window and cleared by the first qualifying entity,
				// so at most one target sets the velocity per call.
				immediatesourceentity.getPersistentData().m_128379_("MBA03TICKTF", true);
				{
					final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
					// Here the nearest-first order matters: combined with the MBA03TICKTF flag, it
					// makes the closest MBTarget holder win.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if ((!(entityiterator instanceof ServerPlayer || entityiterator instanceof Player) || !(new Object() {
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
						}.checkGamemode(entityiterator)))) {
							// An entity counts as a target only if its MBTarget value is at least
							// 1.
							if (!(entityiterator instanceof MechMonstrosityEntity) && entityiterator instanceof LivingEntity && (entityiterator.getPersistentData().m_128459_("MBTarget") >= 1) && immediatesourceentity.getPersistentData().m_128471_("MBA03TICKTF")) {
								// Cleared before the steering check, so a grounded target that
								// loses the 0.005 roll still blocks every farther target for this
								// call.
								immediatesourceentity.getPersistentData().m_128379_("MBA03TICKTF", false);
								// Steer toward the nearest marked target: always when it is airborne, rarely when it is on the ground
								if (!(entityiterator.m_20096_())) {
									// mjdis uses the target's feet height while the vertical
									// velocity aims at its mid-height, so the vector is only near
									// unit length, and halving gives a speed near 0.5; e.g.
									// offsets of 6, 0, 8 with target height 2 give mjdis 10 and
									// velocity (0.3, 0.05, 0.4).
									mjdis = Math.sqrt(Math.pow((entityiterator.m_20185_() - immediatesourceentity.m_20185_()), 2) + Math.pow(((entityiterator.m_20186_()) - immediatesourceentity.m_20186_()), 2)
											+ Math.pow((entityiterator.m_20189_() - immediatesourceentity.m_20189_()), 2));
									immediatesourceentity.m_20256_(new Vec3((((entityiterator.m_20185_() - immediatesourceentity.m_20185_()) / mjdis) / 2),
											(((entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5d - immediatesourceentity.m_20186_()) / mjdis) / 2),
											(((entityiterator.m_20189_() - immediatesourceentity.m_20189_()) / mjdis) / 2)));
								} else {
									// A grounded target gets the same steering with only a 0.5%
									// chance per call.
									if (Math.random() <= 0.005) {
										mjdis = Math.sqrt(Math.pow((entityiterator.m_20185_() - immediatesourceentity.m_20185_()), 2) + Math.pow(((entityiterator.m_20186_()) - immediatesourceentity.m_20186_()), 2)
												+ Math.pow((entityiterator.m_20189_() - immediatesourceentity.m_20189_()), 2));
										immediatesourceentity.m_20256_(new Vec3((((entityiterator.m_20185_() - immediatesourceentity.m_20185_()) / mjdis) / 2),
												(((entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5d - immediatesourceentity.m_20186_()) / mjdis) / 2),
												(((entityiterator.m_20189_() - immediatesourceentity.m_20189_()) / mjdis) / 2)));
									}
								}
							}
						}
					}
				}
			}
			if (immediatesourceentity.getPersistentData().m_128459_("MBA03TICK") >= 60)
				immediatesourceentity.m_20242_(false);
			// The counter is stored as a double and advances by one on every call that passes the
			// f_46443_ check, including the call that triggers the burst.
			immediatesourceentity.getPersistentData().m_128347_("MBA03TICK", (immediatesourceentity.getPersistentData().m_128459_("MBA03TICK") + 1));
		}
	}
}
