/*
 * Performs one hit of a frontal strike. For an entity that is alive, it sends particles 4 blocks
 * ahead and plays a custom hit sound and the vanilla dragon-fireball explosion sound. It then
 * damages and launches every living entity in a box around a point 2.7 blocks ahead, sparing
 * creative or spectator players and any MechMonstrosityEntity. A12SETProcedure queues this twice
 * per attack.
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

public class A12Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			dis = 4;
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// The particles appear at 35% of the entity's height.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123813_, DX, entity.m_20186_() + entity.m_20206_() * 0.35, DZ, 2, 0.5, 0.5, 0.5, 0.15);
			{
				// On the server the sound is broadcast with no source player; on a client it plays
				// only locally. One of the two branches runs, so the sound is never doubled.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("mechmonstrosity:a11hit02")),
								SoundSource.NEUTRAL, 2, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("mechmonstrosity:a11hit02")),
								SoundSource.NEUTRAL, 2, 1, false);
					}
				}
			}
			{
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
								SoundSource.NEUTRAL, 2, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
								SoundSource.NEUTRAL, 2, 1, false);
					}
				}
			}
			// The hit centre is moved closer than the 4-block particle point and lowered to 15% of
			// the entity's height, roughly its lower body.
			dis = 2.7;
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			Vec3 _center = new Vec3(DX, (entity.m_20186_() + entity.m_20206_() * 0.15), DZ);
			// Inflating a zero-size box by 4.5 gives a 9-block cube, not a sphere. Sorting by
			// squared distance only sets the order in which the hits apply, nearest first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			// Game mode is read from the server player on the server. When the target's level is
			// client-side, it is read from the client's player list instead, and a missing entry
			// counts as neither creative nor spectator.
			for (Entity entityiterator : _entfound) {
				// creative and spectator players, the boss itself and non-living entities are left alone
				if (((((entityiterator instanceof ServerPlayer _plr30 && _plr30.f_8941_.m_9290_() == GameType.CREATIVE)
						|| (entityiterator.f_19853_.m_5776_()
								&& entityiterator instanceof Player _player31 && Minecraft.m_91087_().m_91403_()
										.m_104949_(_player31.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player31.m_36316_().getId())
												.m_105325_() == GameType.CREATIVE))
						|| ((entityiterator instanceof ServerPlayer _plr32 && _plr32.f_8941_.m_9290_() == GameType.SPECTATOR)
								|| (entityiterator.f_19853_.m_5776_()
										&& entityiterator instanceof Player _player33 && Minecraft.m_91087_().m_91403_()
												.m_104949_(_player33.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player33.m_36316_().getId())
														.m_105325_() == GameType.SPECTATOR)))
						|| (entityiterator instanceof MechMonstrosityEntity)
						|| !(entityiterator instanceof LivingEntity))) {
				} else {
					// Damage is the attacker's attack-damage value × 1.3 × the MBATAGAA persistent
					// value. For example, 10 × 1.3 × 2 = 26. If MBATAGAA was never written,
					// getDouble yields 0 and the hit deals 0. The attacker must be a LivingEntity
					// that has the attack-damage attribute.
					entityiterator.m_6469_(new EntityDamageSource("generic.player", entity),
							(float) ((((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_()) * 1.3
									* (entity.getPersistentData().m_128459_("MBATAGAA"))));
					// The horizontal push is -0.2 times the target's own look vector, so the
					// target is pushed backward from where it faces, not away from the attacker. A
					// target facing +X gets x velocity -0.2. Its current vertical speed gains 0.3.
					entityiterator.m_20256_(new Vec3(-0.2 * entityiterator.m_20154_().f_82479_,
							entityiterator.m_20184_().m_7098_() + 0.3, -0.2 * entityiterator.m_20154_().f_82481_));
					{
						// The instanceof test always passes here, because non-living entities were
						// skipped above. Each armour slot draws its own random 10 to 20 durability
						// loss. When the stack breaks, it is shrunk by one and its damage reset to
						// 0. Passing no player means no player is credited with the break.
						ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.FEET)
								: ItemStack.f_41583_);
						if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					{
						ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.LEGS)
								: ItemStack.f_41583_);
						if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					{
						ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
								: ItemStack.f_41583_);
						if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					{
						ItemStack _ist = (entityiterator instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
								: ItemStack.f_41583_);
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
