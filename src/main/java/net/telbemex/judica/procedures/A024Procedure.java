/*
 * Strikes at a point 4.5 units in front of the entity. It gathers every entity near that point,
 * nearest first, skips excluded targets, and for each LivingEntity left plays effects, marks it,
 * damages it and may change its armour stacks. The MBA04TF flag in the attacker's persistent data
 * limits the impact sound to the first target reached in a call.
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

public class A024Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			dis = 4.5;
			// DX and DZ add 4.5 times the matching components of m_20154_ to the entity's
			// coordinates. For example, an entity at 10, 20 whose vector has components 1 and 0
			// gives DX 14.5 and DZ 20.
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			entity.getPersistentData().m_128379_("MBA04TF", true);
			Vec3 center = new Vec3(DX, entity.m_20186_() + entity.m_20206_() * 0.5, DZ);
			// A zero-size box at the centre is grown with m_82400_(2.5) and the predicate accepts
			// every entity in it. The list is sorted by ascending m_20238_ to the centre, so the
			// closest target is processed first and is the one that triggers the sound.
			List<Entity> entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(2.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(entcnd -> entcnd.m_20238_(center)))
					.collect(Collectors.toList());
			for (Entity entityiterator : entfound) {
				// skip players in creative or spectator mode and other mech monstrosities
				if ((((entityiterator instanceof ServerPlayer _plr0
						&& _plr0.f_8941_.m_9290_() == GameType.CREATIVE)
						|| (entityiterator.f_19853_.m_5776_()
								&& entityiterator instanceof Player _plr1 && Minecraft.m_91087_().m_91403_()
										.m_104949_(_plr1.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_plr1.m_36316_().getId())
										.m_105325_() == GameType.CREATIVE))
						|| (entityiterator instanceof ServerPlayer _plr2
								&& _plr2.f_8941_.m_9290_() == GameType.SPECTATOR)
						|| (entityiterator.f_19853_.m_5776_() && entityiterator instanceof Player _plr3
								&& Minecraft.m_91087_().m_91403_()
										.m_104949_(_plr3.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_plr3.m_36316_().getId())
										.m_105325_() == GameType.SPECTATOR))
						|| (entityiterator instanceof MechMonstrosityEntity))
					continue;

				if (entityiterator instanceof LivingEntity) {

					// The flag was set true before the loop and is cleared by the first
					// LivingEntity that passes the filter, so at most one impact sound plays per
					// call however many targets are struck.
					if (entity.getPersistentData().m_128471_("MBA04TF")) {
						entity.getPersistentData().m_128379_("MBA04TF", false);
						{
							if (Math.random() <= 0.5) {
								// The sound is positioned at the attacker, not the target, and the
								// m_5776_ test picks m_5594_ or m_7785_ for the same id.
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null,
												new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
												SoundSource.NEUTRAL, 3, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
												SoundSource.NEUTRAL, 3, 1, false);
									}
								};
							} else {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null,
												new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
												SoundSource.NEUTRAL, 3, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
												SoundSource.NEUTRAL, 3, 1, false);
									}
								};
							}
						}
					}
					// Particles are sent only on a ServerLevel, each at the target's mid-height,
					// with counts 10, 10 and 1.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123796_, (entityiterator.m_20185_()),
								(entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5),
								(entityiterator.m_20189_()), 10, 0.05, 0.05, 0.05, 0.1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123762_, (entityiterator.m_20185_()),
								(entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5),
								(entityiterator.m_20189_()), 10, 0.05, 0.05, 0.05, 0.1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123756_, (entityiterator.m_20185_()),
								(entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5),
								(entityiterator.m_20189_()), 1, 0.3, 0.3, 0.3, 0.2);
					// MBENTITYHIT03 is written to the target's persistent data before damage is
					// applied, so it is set even if m_6469_ rejects the hit.
					entityiterator.getPersistentData().m_128347_("MBENTITYHIT03", 15);
					// Damage equals the attacker's f_22281_ attribute value times its MBATAGAA
					// persistent double. A missing MBATAGAA reads as 0 and deals no damage, while
					// an attribute of 8 with MBATAGAA 1.5 gives 12. The attacker must be a
					// LivingEntity for the cast to succeed.
					entityiterator.m_6469_(new EntityDamageSource("generic.player", entity),
							(float) (1 * ((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_() * 1
									* (entity.getPersistentData().m_128459_("MBATAGAA"))));
					{
						// Each of the four armour slots is handled the same way: m_220157_ gets a
						// random amount from Mth.m_216271_ between 1 and 5, and when it returns
						// true the stack is shrunk by one and m_41721_ is given 0.
						ItemStack _ist = (entityiterator instanceof LivingEntity livingEntity
								? livingEntity.m_6844_(EquipmentSlot.FEET)
								: ItemStack.f_41583_);
						if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5),
								RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					{
						ItemStack _ist = (entityiterator instanceof LivingEntity livingEntity
								? livingEntity.m_6844_(EquipmentSlot.LEGS)
								: ItemStack.f_41583_);
						if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5),
								RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					{
						ItemStack _ist = (entityiterator instanceof LivingEntity livingEntity
								? livingEntity.m_6844_(EquipmentSlot.CHEST)
								: ItemStack.f_41583_);
						if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5),
								RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					{
						// The slots are processed in the order feet, legs, chest, head, each with
						// its own fresh RandomSource, so each slot's outcome is drawn separately.
						ItemStack _ist = (entityiterator instanceof LivingEntity livingEntity
								? livingEntity.m_6844_(EquipmentSlot.HEAD)
								: ItemStack.f_41583_);
						if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5),
								RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}

				}
			}
		}
	}
}
