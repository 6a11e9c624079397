/*
 * Sets f_19811_, then, only when f_19853_.f_46443_ is false, queues three tasks through
 * MechmonstrosityMod.queueServerWork with 1, 22 and 32. The first two tasks re-check m_6084_ and
 * then spawn particle bursts at mid-height and play the "entity.dragon_fireball.explode" and
 * "mechmonstrosity:a10hit02" sounds. The second task also repeats the burst with slower particles
 * and hurts and launches living entities found in a box around the entity. The last task calls
 * m_146870_ with no m_6084_ check.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.entity.MechMonstrosity02Entity;
import net.telbemex.judica.init.MechmonstrosityModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class MechMonstrosity02SCProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This is set before the side check, so it applies even when nothing below is queued.
		entity.f_19811_ = true;
		if (!entity.f_19853_.f_46443_) {
			MechmonstrosityMod.queueServerWork(1, () -> {
				// The check runs inside the task, at the time the queued work executes; if it
				// fails, every effect in this task is skipped.
				if (entity.m_6084_()) {
					// Each burst uses 10 particles (2 for f_123812_), spread 0.5 on every axis at
					// speed 0.2, centred at Y plus half of m_20206_.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123756_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(MechmonstrosityModParticleTypes.A_03FIRE.get(), entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123812_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 2, 0.5, 0.5, 0.5, 0.2);
					// m_5776_ picks the call: when false, m_5594_ runs with a null first argument
					// and a BlockPos; when true, m_7785_ runs with raw coordinates. Both pass 3
					// and 1.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL,
									3, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a10hit02")), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a10hit02")), SoundSource.NEUTRAL, 3, 1,
									false);
						}
					}
				}
			});
			// Second stage: the same burst and sound pair as the first, then a burst at speed 0.02
			// with the sounds again, then the area hit.
			MechmonstrosityMod.queueServerWork(22, () -> {
				if (entity.m_6084_()) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123812_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 2, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123756_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(MechmonstrosityModParticleTypes.A_03FIRE.get(), entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.2);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL,
									3, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a10hit02")), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a10hit02")), SoundSource.NEUTRAL, 3, 1,
									false);
						}
					}
					// Same counts and spread as the burst above, but with speed 0.02, one tenth of
					// 0.2.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.02);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123756_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.02);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.02);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(MechmonstrosityModParticleTypes.A_03FIRE.get(), entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.02);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL,
									3, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a10hit02")), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a10hit02")), SoundSource.NEUTRAL, 3, 1,
									false);
						}
					}
					{
						// The search centre is at mid-height. The point box is passed through
						// m_82400_(9), and the matches are sorted ascending by m_20238_ to the
						// centre, so hits apply nearest first.
						final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_());
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(9), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
								.collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							// Because && binds before ||, this reads: not a player, or a player
							// who is neither creative nor spectator. The target must also be a
							// LivingEntity and not a MechMonstrosity02Entity, which skips the
							// caller too when it is one.
							if ((!(entityiterator instanceof ServerPlayer || entityiterator instanceof Player)
									|| !(new Object() {
										// For a ServerPlayer the mode comes from f_8941_. On the
										// m_5776_ side it is looked up by the id from m_36316_ via
										// Minecraft.m_91087_().m_91403_(). A null lookup, or any
										// other entity, returns false and so does not exclude the
										// target.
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
										// Same lookup as above, testing for GameType.SPECTATOR.
										public boolean checkGamemode(Entity _ent) {
											if (_ent instanceof ServerPlayer _serverPlayer) {
												return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
											} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
												return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
														&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
											}
											return false;
										}
									}.checkGamemode(entityiterator))) && !(entityiterator instanceof MechMonstrosity02Entity) && entityiterator instanceof LivingEntity) {
								// Deals 30 through an EntityDamageSource keyed "generic.player"
								// that names the calling entity, with m_19381_ applied to that
								// source.
								entityiterator.m_6469_(new EntityDamageSource("generic.player", entity).m_19381_(), 30);
								// X and Z come from the target's own m_20154_ times -0.8, and 0.7
								// is added to its current Y; e.g. an X component of 0.5 gives
								// -0.4.
								entityiterator.m_20256_(new Vec3(entityiterator.m_20154_().f_82479_ * -0.8, entityiterator.m_20184_().m_7098_() + 0.7, entityiterator.m_20154_().f_82481_ * -0.8));
							}
						}
					}
				}
			});
			// Unlike the tasks above, this one has no m_6084_ check, so it runs whatever state the
			// entity is in; the m_5776_ test limits m_146870_ to one side.
			MechmonstrosityMod.queueServerWork(32, () -> {
				if (!entity.f_19853_.m_5776_()) {
					entity.m_146870_();
				}
			});
		}
	}
}
