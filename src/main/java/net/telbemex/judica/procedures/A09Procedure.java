/*
 * Resolves one hit of a lunge-style attack. The search centre lies 3 units on the negative side of
 * the caller's m_20154_ x and z, at 0.6 of its height. Every living, non-creative, non-spectator,
 * non-MechMonstrosityEntity target within 5.5 is marked, damaged, launched upward and has its
 * armour worn. A per-call flag in the caller's data limits the three impact sounds to the first
 * target, while each target gets particles. A09SETProcedure calls it after a delay.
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

public class A09Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			// A negative dis flips the offset: a vector of (1, _, 0) at x = 10 gives DX = 7, so
			// the box is centred opposite that direction.
			dis = -3;
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// hit sounds play only once per attack
			entity.getPersistentData().m_128379_("MBA09TF", true);
			// The height is y plus 0.6 of m_20206_. The box grows 5.5 from this point on every
			// side, and results are ordered by ascending m_20238_ against _center.
			Vec3 _center = new Vec3(DX, (entity.m_20186_() + entity.m_20206_() * 0.6), DZ);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			// As in A08Procedure, creative and spectator status comes from f_8941_ for a
			// ServerPlayer, or from the client connection's player entry on a client-side level.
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
					// Only the first qualifying target in sorted order clears MBA09TF and plays
					// a09hit02, a09hit and the explode sound together. Later targets, and calls
					// that find no target, skip this.
					if (entity.getPersistentData().m_128471_("MBA09TF")) {
						entity.getPersistentData().m_128379_("MBA09TF", (false));
						// Each sound uses m_5594_ with a null player at the caller's block
						// position when m_5776_ is false, and m_7785_ at exact coordinates
						// otherwise, always at volume 3 and pitch 1.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a09hit02")),
										SoundSource.NEUTRAL, 3, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a09hit02")),
										SoundSource.NEUTRAL, 3, 1, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a09hit")),
										SoundSource.NEUTRAL, 3, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a09hit")),
										SoundSource.NEUTRAL, 3, 1, false);
							}
						}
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
					// Unlike the sounds, particles spawn on every target at half its m_20206_
					// height, only on a ServerLevel. They use count 3, spread 0.3 on each axis and
					// speed 0.2.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, entityiterator.m_20185_(), (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20189_(), 3, 0.3, 0.3, 0.3,
								0.2);
					// Writes 30 into the target's own MBENTITYHIT03 value, replacing any earlier
					// value rather than adding to it.
					entityiterator.getPersistentData().m_128347_("MBENTITYHIT03", (30));
					// Damage is the caller's f_22281_ value times 1.2 times its MBATAGAA value.
					// With 10 and 1.5 that is 10 × 1.2 × 1.5 = 18, and an MBATAGAA of 0 gives 0.
					entityiterator.m_6469_(new EntityDamageSource("generic.player", entity),
							(float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_() * 1.2 * entity.getPersistentData().m_128459_("MBATAGAA")));
					// The launch is mostly vertical: x and z are the target's m_20154_ parts times
					// -0.4, and vertical speed gains 1.3. A vector of (1, _, 0) with vertical
					// speed 0 gives (-0.4, 1.3, 0).
					entityiterator.m_20256_(new Vec3(entityiterator.m_20154_().f_82479_ * -0.4, entityiterator.m_20184_().m_7098_() + 1.3, entityiterator.m_20154_().f_82481_ * -0.4));
					{
						// Armour wear draws 1 to 10 per slot, lower than the 10 to 20 in
						// A08Procedure. On a true result from m_220157_, the stack goes through
						// m_41774_(1) and m_41721_(0).
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
						if (_setstack.m_220157_((Mth.m_216271_(RandomSource.m_216327_(), 1, 10)), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
					}
					{
						// The same wear step for LEGS, with its own draw.
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
						if (_setstack.m_220157_((Mth.m_216271_(RandomSource.m_216327_(), 1, 10)), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
					}
					{
						// The same wear step for CHEST, with its own draw.
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
						if (_setstack.m_220157_((Mth.m_216271_(RandomSource.m_216327_(), 1, 10)), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
					}
					{
						// The same wear step for HEAD, with its own draw.
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
						if (_setstack.m_220157_((Mth.m_216271_(RandomSource.m_216327_(), 1, 10)), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
					}
				}
			}
		}
	}
}
