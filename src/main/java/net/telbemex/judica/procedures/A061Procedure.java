/*
 * Runs one area hit centred a short way ahead of the given entity. It projects a point 4 blocks
 * along the entity's m_20154_ vector, gathers every entity near that point nearest first, and for
 * each qualifying living target it spawns particles, writes hit markers, deals scaled damage, tags
 * or launches the target, and may wear its armor. The "MBA061TF" flag in the attacker's persistent
 * data is set before the loop and cleared by the first target, so the sound plays at most once per
 * call. A06SETProcedure schedules this as one step of its sequence.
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class A061Procedure {
	/**
	 * Returns at once for a null entity, and does nothing unless m_6084_ is true for it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			// Only the horizontal position is projected forward by dis. Example: an entity at
			// x=10, z=0 whose m_20154_ has x=0.6 and z=0.8 gives DX = 10 + 0.6*4 = 12.4 and DZ = 0
			// + 0.8*4 = 3.2.
			dis = 4.0;
			DX = entity.m_20185_() + (entity.m_20154_().f_82479_) * dis;
			DZ = entity.m_20189_() + (entity.m_20154_().f_82481_) * dis;
			// Arms the one-shot sound flag before any target is found; the first qualifying target
			// clears it at the check below.
			entity.getPersistentData().m_128379_("MBA061TF", (true));
			{
				// The centre height is the attacker's own y plus 0.4 of its m_20206_ value, so the
				// search sits around mid-body height.
				final Vec3 _center = new Vec3(DX, entity.m_20186_() + entity.m_20206_() * 0.4, DZ);
				// A zero-size box inflated by 3.75 on every side gives a 7.5-block cube, not a
				// sphere. Every entity passes the predicate, so the checks inside the loop do all
				// the filtering. Sorting by m_20238_ to the centre makes the nearest qualifying
				// target the one that triggers the sound.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.75), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// skip players in creative or spectator mode
					if (!(((entityiterator instanceof ServerPlayer _serverPlayer && _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE)
							|| (entityiterator.f_19853_.m_5776_() && entityiterator instanceof Player _player
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE))
							|| ((entityiterator instanceof ServerPlayer _serverPlayer1 && _serverPlayer1.f_8941_.m_9290_() == GameType.SPECTATOR) || (entityiterator.f_19853_.m_5776_()
									&& entityiterator instanceof Player _player1 && Minecraft.m_91087_().m_91403_().m_104949_(_player1.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player1.m_36316_().getId()).m_105325_() == GameType.SPECTATOR))))
						if (!(entityiterator instanceof MechMonstrosityEntity)) {
							// Only LivingEntity targets that are not MechMonstrosityEntity
							// instances (checked just above) are affected, and creative or
							// spectator players have already been skipped.
							if (entityiterator instanceof LivingEntity) {
								// Check-and-clear of MBA061TF lets only the first target play the
								// sound. If no target qualifies, the flag stays true until the
								// next call sets it again.
								if (entity.getPersistentData().m_128471_("MBA061TF")) {
									entity.getPersistentData().m_128379_("MBA061TF", (false));
									if (Math.random() <= 0.5) {
										if (world instanceof Level _level) {
											// On a server level the sound is broadcast through
											// m_5594_ with a null player; otherwise m_7785_ plays
											// it locally at the attacker's position.
											if (!_level.m_5776_()) {
												_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
														(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode"))),
														SoundSource.NEUTRAL, 3, 1);
											} else {
												_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
														(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode"))),
														SoundSource.NEUTRAL, 3, 1, false);
											}
										}
									} else {
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
														(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode"))),
														SoundSource.NEUTRAL, 3, 1);
											} else {
												_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
														(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode"))),
														SoundSource.NEUTRAL, 3, 1, false);
											}
										}
									}
								}
								// Particles are spawned only on a ServerLevel: 3 of them, spread
								// 0.5 on each axis, at half the target's height.
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123813_, entityiterator.m_20185_(), entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5,
											entityiterator.m_20189_(), 3, 0.5, 0.5, 0.5, 0.2);
								// Writes 5 under MBENTITYHIT03 on the target.
								entityiterator.getPersistentData().m_128347_("MBENTITYHIT03", (5));
								// Damage is the attacker's Attributes.f_22281_ value times 1.3
								// times its MBATAGAA value. Example: 10 * 1.3 * 1.5 = 19.5. The
								// attacker is cast to LivingEntity here, so a non-living caller
								// would throw.
								entityiterator.m_6469_(new EntityDamageSource("generic.player", entity), (float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_() * 1.3
										* entity.getPersistentData().m_128459_("MBATAGAA")));
								// Mobs get MBNEWHIT copied from the attacker's MODEA06HIT. Other
								// living targets, players included, are launched instead: their
								// new velocity is -1.5 times their own m_20154_ x and z, and their
								// vertical speed is raised by 0.45. Example: a target facing +x
								// gets x velocity -1.5.
								if (entityiterator instanceof Mob) {
									entityiterator.getPersistentData().m_128347_("MBNEWHIT", (entity.getPersistentData().m_128459_("MODEA06HIT")));
								} else {
									entityiterator.m_20256_(new Vec3((entityiterator.m_20154_().f_82479_) * -1.5, (entityiterator.m_20184_().m_7098_() + 0.45),
											(entityiterator.m_20154_().f_82481_) * -1.5));
								}
								{
									// Repeated for feet, legs, chest and head: a random amount
									// from 5 to 10 goes to m_220157_. When that returns true, the
									// stack is shrunk by one and m_41721_(0) is called. The
									// ItemStack.f_41583_ fallback is never used, because the
									// target already passed the LivingEntity check.
									ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
									if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 5, 10), RandomSource.m_216327_(), null)) {
										_ist.m_41774_(1);
										_ist.m_41721_(0);
									}
								}
								{
									ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
									if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 5, 10), RandomSource.m_216327_(), null)) {
										_ist.m_41774_(1);
										_ist.m_41721_(0);
									}
								}
								{
									ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
									if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 5, 10), RandomSource.m_216327_(), null)) {
										_ist.m_41774_(1);
										_ist.m_41721_(0);
									}
								}
								{
									ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
									if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 5, 10), RandomSource.m_216327_(), null)) {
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
