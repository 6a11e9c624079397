/*
 * Runs one hit of A01. If the caster is alive, it gathers entities in a box around a point ahead
 * of it, nearest first. It hurts each living one that is neither the boss nor a creative or
 * spectator player. The first victim triggers a one-time particle and sound, damage scales with
 * the caster's "MBATAGAA" value, and every victim's four armour slots lose durability.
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

/**
 * Single hit of attack A01: strikes living things near a point 8 blocks ahead of the caster, reaching 4 blocks around it.
 */
public class A01Procedure {
	/**
	 * Expects a LivingEntity caster: the damage line casts it and reads its attack attribute, so
	 * any other caster fails as soon as a victim is found.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		// A caster that is no longer alive does nothing at all: no flag, no search, no damage.
		if (entity.m_6084_()) {
			dis = 8;
			// Only the look vector's x and z are used, so the point stays level when the caster
			// looks up or down. For example, a caster at x 10 with a look x of 0.5 gives DX = 10 +
			// 0.5 × 8 = 14.
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// One-shot flag: only the first target of this call fires the particle and sound.
			entity.getPersistentData().m_128379_("MBA01TF", true);
			{
				// The centre sits at 40% of the caster's height. Inflating the zero-size box by 4
				// makes an 8-block cube, so its corners reach farther than 4 blocks.
				final Vec3 _center = new Vec3(DX, entity.m_20186_() + entity.m_20206_() * 0.4, DZ);
				// Sorting by squared distance puts the nearest entity first, so the nearest
				// qualifying victim is the one that triggers the one-shot effects.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				// Entities are visited nearest first. The mode test below reads the server game
				// mode on the server and the client's player list on a client level.
				for (Entity entityiterator : _entfound) {
					// skip players in creative or spectator mode
					if (!(((entityiterator instanceof ServerPlayer _serverPlayer && _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE)
							|| (entityiterator.f_19853_.m_5776_() && entityiterator instanceof Player _player
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE))
							|| ((entityiterator instanceof ServerPlayer _serverPlayer1 && _serverPlayer1.f_8941_.m_9290_() == GameType.SPECTATOR) || (entityiterator.f_19853_.m_5776_()
									&& entityiterator instanceof Player _player1 && Minecraft.m_91087_().m_91403_().m_104949_(_player1.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player1.m_36316_().getId()).m_105325_() == GameType.SPECTATOR)))) {
						// Worked number: a caster with attack 6 and MBATAGAA 1.5 deals 9 to each
						// victim. A missing MBATAGAA reads as 0, and then the hit deals nothing.
						if (!(entityiterator instanceof MechMonstrosityEntity) && entityiterator instanceof LivingEntity) {
							if (entity.getPersistentData().m_128471_("MBA01TF")) {
								entity.getPersistentData().m_128379_("MBA01TF", false);
								// The particle is sent only through a server level; on a client
								// level this step shows nothing.
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123810_, _center.f_82479_, _center.f_82480_, _center.f_82481_, 1, 0, 0, 0, 0);
								// The sound plays at the caster's position, not at the strike
								// point. The server branch broadcasts it with no excluded player;
								// the client branch plays it locally.
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a01hit")), SoundSource.NEUTRAL, 3, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a01hit")),
												SoundSource.NEUTRAL, 3, 1, false);
									}
								}
							}
							// Damage is the caster's attack attribute times its "MBATAGAA" multiplier.
							entityiterator.m_6469_(new EntityDamageSource("generic.player", entity),
									(float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_() * entity.getPersistentData().m_128459_("MBATAGAA")));
							{
								// Each armour piece takes 10 to 20 durability damage; a broken one is shrunk and reset.
								ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
								// Slots go feet, legs, chest, head, each with its own roll. A
								// stack that cannot take damage, an empty slot among them, returns
								// false and is left alone.
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 10, 20), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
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
