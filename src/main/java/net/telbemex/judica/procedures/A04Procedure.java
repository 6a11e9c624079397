/*
 * Runs a grabbing strike for a live caster. It scans a 7-block cube centred 3 blocks ahead at 0.4
 * of the caster's height, and each living target other than creative or spectator players and
 * MechMonstrosityEntity instances is damaged, tagged, teleported to a point beyond the strike and
 * has its armour worn. Any such hit sets the caster's MMM attribute base to 1, and A04SETProcedure
 * branches on that value. As in A043Procedure, the MBA04TF flag limits the particle and sound to
 * the nearest living target.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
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

public class A04Procedure {
	/**
	 * Once a living target is found, the caster is cast to LivingEntity and must carry both the
	 * MMM and attack damage attributes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		if (entity.m_6084_()) {
			dis = 3;
			// With dis=3, a caster at x=0, z=0 looking level along +z gets DX=0, DZ=3.
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * (dis);
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * (dis);
			entity.getPersistentData().m_128379_("MBA04TF", true);

			{
				final Vec3 _center = new Vec3(DX, entity.m_20186_() + entity.m_20206_() * 0.4, DZ);
				// Inflating by 3.5 gives a 7-block cube; sorting nearest first decides which
				// target triggers the once-only effects.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if ((((entityiterator instanceof ServerPlayer _plr ? _plr.f_8941_.m_9290_() == GameType.CREATIVE : false)
							|| (entityiterator instanceof Player _plr && entityiterator.f_19853_.m_5776_() && Minecraft.m_91087_().m_91403_()
									.m_104949_(_plr.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.CREATIVE))
							|| ((entityiterator instanceof ServerPlayer _plr ? _plr.f_8941_.m_9290_() == GameType.SPECTATOR : false)
									|| (entityiterator instanceof Player _plr && entityiterator.f_19853_.m_5776_() && Minecraft.m_91087_().m_91403_()
											.m_104949_(_plr.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.SPECTATOR)))
							|| (entityiterator instanceof MechMonstrosityEntity)) {
						continue;
					}
					if (entityiterator instanceof LivingEntity) {
						// the particle and hit sound play only once per attack
						if (entity.getPersistentData().m_128471_("MBA04TF")) {
							entity.getPersistentData().m_128379_("MBA04TF", false);
							// A single particle with no spread marks the strike point at 0.9 of
							// the caster's height.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123810_, DX, entity.m_20186_() + entity.m_20206_() * 0.9, DZ, 1, 0, 0, 0, 0);
							if (Math.random() <= 0.5) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1, false);
									}
								}
							} else {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")), SoundSource.NEUTRAL, 3, 1, false);
									}
								}
							}
						}
						((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22100_(1);
						// The MMM value of 1 set just above is written on every living hit, not
						// only the first one.
						entityiterator.getPersistentData().m_128347_("MBA04HIT", 29);
						entityiterator.getPersistentData().m_128347_("MBENTITYHIT03", 11);
						// Damage uses the same formula as A043Procedure: attack damage times
						// MBATAGAA, which reads as 0 when unset.
						entityiterator.m_6469_(new EntityDamageSource("generic.player", entity), (float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_()
								* ((1) * (entity.getPersistentData().m_128459_("MBATAGAA")))));
						// The target lands 2.8 blocks from the strike point at the angle of the
						// caster's yaw, with cos for x and sin for z: yaw 0 gives (DX+2.8, DZ) and
						// yaw 90 gives (DX, DZ+2.8). Its y is the caster's y plus 0.4 of the
						// caster's height.
						entityiterator.m_6021_((DX) + 2.8 * Math.cos(Math.toRadians(entity.m_146908_())), entity.m_20186_() + entity.m_20206_() * 0.4,
								(DZ) + 2.8 * Math.sin(Math.toRadians(entity.m_146908_())));
						// Server players are also moved through their network connection, keeping
						// their own yaw and pitch, so their client shows the same spot.
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((DX) + 2.8 * Math.cos(Math.toRadians(entity.m_146908_())), entity.m_20186_() + entity.m_20206_() * 0.4,
									(DZ) + 2.8 * Math.sin(Math.toRadians(entity.m_146908_())), entityiterator.m_146908_(), entityiterator.m_146909_());
						// Each armour piece loses a random 10 to 20 durability here, against 1 to
						// 5 in A043Procedure; a piece that breaks is shrunk by one and its damage
						// reset.
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
						if (_setstack.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
						ItemStack _setstack2 = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
						if (_setstack2.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
							_setstack2.m_41774_(1);
							_setstack2.m_41721_(0);
						}
						ItemStack _setstack3 = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
						if (_setstack3.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
							_setstack3.m_41774_(1);
							_setstack3.m_41721_(0);
						}
						ItemStack _setstack4 = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
						if (_setstack4.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
							_setstack4.m_41774_(1);
							_setstack4.m_41721_(0);
						}
					}
				}
			}
		}
	}
}
