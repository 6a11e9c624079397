/*
 * Runs one damaging sweep around the caller. A point offset from the caller by dis along the x and
 * z parts of its m_20154_ vector becomes the centre of a search box. Every living entity inside
 * that is not a creative or spectator player and not a MechMonstrosityEntity is hurt, pushed and
 * has its four armour slots worn. A flag in the caller's persistent data, set before the loop,
 * limits the particle and sound to the first target.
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

public class A08Procedure {
	/**
	 * Does nothing unless entity is non-null and m_6084_ returns true for it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			dis = 2;
			// With dis = 2 and an m_20154_ vector of (0.6, _, 0.8), a caller at x = 10, z = 20
			// gets DX = 11.2 and DZ = 21.6. Only x and z are offset; the height comes from the
			// caller's own y below.
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// hit effects play only once per swing
			entity.getPersistentData().m_128379_("MBA08TF", true);
			// The centre height is the caller's y plus half its m_20206_ value, so y = 64 with a
			// value of 4 gives 66.
			Vec3 _center = new Vec3(DX, (entity.m_20186_() + entity.m_20206_() * 0.5), DZ);
			// The box starts as the single point _center and m_82400_(7) enlarges it on every
			// side. The always-true predicate keeps every entity found, and the list is sorted by
			// ascending m_20238_ against _center, so the first qualifying entity in that order
			// clears the flag.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(7), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			// A player counts as creative or spectator from its f_8941_ state on the server. On a
			// client-side level it is judged by the Minecraft connection's entry for it, which
			// must exist; any other player fails both tests and can be hit.
			for (Entity entityiterator : _entfound) {
				// skip creative/spectator players, the boss itself and non-living entities
				if (!(((entityiterator instanceof ServerPlayer _plr0 ? _plr0.f_8941_.m_9290_() == GameType.CREATIVE : (entityiterator.f_19853_.m_5776_()
						&& entityiterator instanceof Player _plr1)
								? Minecraft.m_91087_().m_91403_().m_104949_(_plr1.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_plr1.m_36316_().getId()).m_105325_() == GameType.CREATIVE
								: false)) || (entityiterator instanceof ServerPlayer _plr2 ? _plr2.f_8941_.m_9290_() == GameType.SPECTATOR
										: (entityiterator.f_19853_.m_5776_() && entityiterator instanceof Player _plr3)
												? Minecraft.m_91087_().m_91403_().m_104949_(_plr3.m_36316_().getId()) != null
														&& Minecraft.m_91087_().m_91403_().m_104949_(_plr3.m_36316_().getId()).m_105325_() == GameType.SPECTATOR
												: false))
						&& !(entityiterator instanceof MechMonstrosityEntity) && entityiterator instanceof LivingEntity) {
					// MBA08TF was set just before the loop, so this branch runs for at most one
					// target per call. If no entity qualifies, the flag stays true until the next
					// call sets it again.
					if (entity.getPersistentData().m_128471_("MBA08TF")) {
						entity.getPersistentData().m_128379_("MBA08TF", (false));
						// Only a ServerLevel gets the particle, placed at DX, DZ and 0.9 of the
						// caller's m_20206_ above its y, with count 1 and zero spread and speed.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123810_, DX, (entity.m_20186_() + entity.m_20206_() * 0.9), DZ, 1, 0, 0, 0, 0);
						if (Math.random() <= 0.5) {
							// When m_5776_ is false, the sound goes through m_5594_ with a null
							// player at the caller's block position. Otherwise m_7785_ is used
							// with the exact coordinates; both use volume 3 and pitch 1.
							if (world instanceof Level _level) {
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
					// Every qualifying target is hit, not only the first. The amount is the
					// caller's f_22281_ attribute value times 1, and the cast requires the caller
					// to be a LivingEntity.
					entityiterator.m_6469_(new EntityDamageSource("generic.player", entity), (float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_() * 1));
					// The new velocity is the target's own m_20154_ x and z times -3, with its
					// current vertical speed plus 0.3. A vector of (0.5, _, -0.5) and vertical
					// speed 0 gives (-1.5, 0.3, 1.5).
					entityiterator.m_20256_(new Vec3(entityiterator.m_20154_().f_82479_ * -3, entityiterator.m_20184_().m_7098_() + 0.3, entityiterator.m_20154_().f_82481_ * -3));
					{
						// The ItemStack.f_41583_ fallback is never chosen, because the filter
						// already requires LivingEntity. Each slot draws its own amount from 10 to
						// 20; when m_220157_ returns true for it, the stack goes through
						// m_41774_(1) and m_41721_(0).
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
						if (_setstack.m_220157_((Mth.m_216271_(RandomSource.m_216327_(), 10, 20)), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
					}
					{
						// The same wear step for the LEGS slot, with a fresh draw.
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
						if (_setstack.m_220157_((Mth.m_216271_(RandomSource.m_216327_(), 10, 20)), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
					}
					{
						// The same wear step for the CHEST slot, with a fresh draw.
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
						if (_setstack.m_220157_((Mth.m_216271_(RandomSource.m_216327_(), 10, 20)), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
					}
					{
						// The same wear step for the HEAD slot, with a fresh draw.
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
						if (_setstack.m_220157_((Mth.m_216271_(RandomSource.m_216327_(), 10, 20)), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
					}
				}
			}
		}
	}
}
