/*
 * Runs a forward strike for a live caster. It finds every entity in a 5-block cube centred 4.5
 * blocks ahead at half the caster's height. Each living target that is not a creative or spectator
 * player and not a MechMonstrosityEntity gets particles, a tag, knockback along the caster's look
 * direction, damage and armour wear. The caster's persistent MBA04TF flag is set before the loop
 * and cleared on the first living hit, so the impact sound plays at most once per call.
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

public class A043Procedure {
	/**
	 * Once a living target is found, the caster is cast to LivingEntity and its attack damage
	 * attribute is read, so it must be a LivingEntity with that attribute; calls that hit nothing
	 * living never reach the cast.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		// A dead caster does nothing, so calls queued before its death have no effect.
		if (entity.m_6084_()) {
			dis = 4.5;
			// The strike point lies dis blocks along the x and z parts of the look vector: a
			// caster at x=10, z=0 looking level along +x gets DX=14.5, DZ=0, and looking up or
			// down shortens the offset.
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * (dis);
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * (dis);
			// Every call arms the flag here, and the first living target below consumes it; if
			// nothing living is hit it stays true until the next call sets it again.
			entity.getPersistentData().m_128379_("MBA04TF", true);
			{
				final Vec3 _center = new Vec3(DX, entity.m_20186_() + entity.m_20206_() * 0.5, DZ);
				// Inflating a zero-size box by 2.5 gives a 5x5x5 cube, e.g. x from 12 to 17 for
				// DX=14.5. Sorting by squared distance puts the nearest target first, so that
				// target triggers the once-only sound.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Creative and spectator players are skipped, judged by the server-side game
					// mode or, on a client, by the connection's player list entry; a player
					// missing from that list is not skipped. Every MechMonstrosityEntity, the
					// caster included if it is one, is skipped too.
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
					// Non-living entities such as dropped items pass the filter above but get no
					// effect.
					if (entityiterator instanceof LivingEntity) {
						// the hit sound plays only once per attack
						if (entity.getPersistentData().m_128471_("MBA04TF")) {
							entity.getPersistentData().m_128379_("MBA04TF", false);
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
						// Particles are sent only from a server level, at the target's mid-height;
						// the third burst spreads wider and moves faster (0.5, 0.3) than the first
						// two (0.05, 0.1).
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123796_, (entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5),
									(entityiterator.m_20189_()), 20, 0.05, 0.05, 0.05, 0.1);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123755_, (entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5),
									(entityiterator.m_20189_()), 20, 0.05, 0.05, 0.05, 0.1);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123756_, (entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5),
									(entityiterator.m_20189_()), 2, 0.5, 0.5, 0.5, 0.3);
						// Mob targets get 60 in MBENTITYHIT03; any other living target, such as a
						// player, gets 5.
						if (entityiterator instanceof Mob) {
							entityiterator.getPersistentData().m_128347_("MBENTITYHIT03", 60);
						} else {
							entityiterator.getPersistentData().m_128347_("MBENTITYHIT03", 5);
						}
						// The new velocity replaces the target's motion rather than adding to it:
						// a caster looking level along +x with zero vertical speed gives (1.3,
						// 0.5, 0).
						entityiterator.m_20256_(
								new Vec3((entity.m_20154_().f_82479_ * (1.3 * 1)), (entity.m_20184_().m_7098_() + 0.5), (entity.m_20154_().f_82481_ * (1.3 * 1))));
						// Damage is the caster's attack damage times its MBATAGAA persistent
						// double, e.g. 10 times 1.5 gives 15; an unset key reads as 0 and deals no
						// damage.
						entityiterator.m_6469_(new EntityDamageSource("generic.player", entity), (float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_()
								* ((1) * (entity.getPersistentData().m_128459_("MBATAGAA")))));
						// Each armour piece loses a random 1 to 5 durability, bounds inclusive; if
						// that breaks it, the stack is shrunk by one and its damage reset to 0,
						// and an empty slot is left as it is.
						ItemStack _setstack = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
						if (_setstack.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5), RandomSource.m_216327_(), null)) {
							_setstack.m_41774_(1);
							_setstack.m_41721_(0);
						}
						ItemStack _setstack2 = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
						if (_setstack2.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5), RandomSource.m_216327_(), null)) {
							_setstack2.m_41774_(1);
							_setstack2.m_41721_(0);
						}
						ItemStack _setstack3 = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
						if (_setstack3.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5), RandomSource.m_216327_(), null)) {
							_setstack3.m_41774_(1);
							_setstack3.m_41721_(0);
						}
						ItemStack _setstack4 = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
						if (_setstack4.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5), RandomSource.m_216327_(), null)) {
							_setstack4.m_41774_(1);
							_setstack4.m_41721_(0);
						}
					}
				}
			}
		}
	}
}
