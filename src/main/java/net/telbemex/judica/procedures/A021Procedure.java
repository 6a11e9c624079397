/*
 * Runs the repeating follow-up strike of A02. While the caster is alive and its "MBA02HIT02" is
 * exactly 1, each call hits living entities other than the boss in a box ahead and pins them at
 * the strike point. It also wears their armour and queues itself again 5 ticks later through
 * MechmonstrosityMod.queueServerWork. Each victim is marked with "MBA02HIT" so the close repeats
 * are not blocked.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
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
 * Follow-up of attack A02: strikes and pins living things 3 blocks ahead, then strikes again every
 * 5 ticks while the caster's "MBA02HIT02" is 1 (A02SETProcedure holds it from tick 31 to 61).
 */
public class A021Procedure {
	/**
	 * Needs a LivingEntity caster, as the damage reads its attack attribute through a cast. The
	 * queued lambda captures the same world and entity, so every repeat strikes from the same
	 * caster.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;
		// This test also gates the re-queue: once the caster dies or the value is anything other
		// than 1 (0 or 2 alike), the call does nothing and schedules nothing, which ends the
		// chain.
		if (entity.m_6084_() && entity.getPersistentData().m_128459_("MBA02HIT02") == 1) {
			dis = 3;
			// The point is recomputed from the current facing on every call, so it turns with the
			// caster. For example, z 20 with a look z of -1 gives DZ = 20 − 3 = 17.
			DX = entity.m_20185_() + entity.m_20154_().f_82479_ * dis;
			DZ = entity.m_20189_() + entity.m_20154_().f_82481_ * dis;
			// One-shot flag: only the first victim of this strike plays the sound.
			entity.getPersistentData().m_128379_("MBA021TF", true);
			{
				// Same 40%-of-height centre as a single hit, but the 3.5 inflation makes a 7-block
				// cube.
				final Vec3 _center = new Vec3(DX, entity.m_20186_() + entity.m_20206_() * 0.4, DZ);
				// Nearest first, so the nearest living victim is the one that plays this call's
				// sound.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// skip players in creative or spectator mode
					if (!(((entityiterator instanceof ServerPlayer _serverPlayer && _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE)
							|| (entityiterator.f_19853_.m_5776_() && entityiterator instanceof Player _player
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE))
							|| ((entityiterator instanceof ServerPlayer _serverPlayer1 && _serverPlayer1.f_8941_.m_9290_() == GameType.SPECTATOR) || (entityiterator.f_19853_.m_5776_()
									&& entityiterator instanceof Player _player1 && Minecraft.m_91087_().m_91403_().m_104949_(_player1.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player1.m_36316_().getId()).m_105325_() == GameType.SPECTATOR)))) {
						// Boss instances and non-living entities are passed over, as are creative
						// and spectator players by the test above.
						if (!(entityiterator instanceof MechMonstrosityEntity) && entityiterator instanceof LivingEntity) {
							if (entity.getPersistentData().m_128471_("MBA021TF")) {
								entity.getPersistentData().m_128379_("MBA021TF", false);
								// The sound comes from the caster's position. MBA021TF is set
								// again at the start of every call, so each repeat that finds a
								// victim plays it once.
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
							// EntityTickProcedure clears the victim's hurt cooldown while this is
							// positive, so the strikes 5 ticks apart all land.
							entityiterator.getPersistentData().m_128347_("MBA02HIT", 10);
							// Worked number: attack 6 with MBATAGAA 2 deals 12 per strike, and the
							// strikes repeat every 5 ticks; a missing MBATAGAA reads as 0.
							entityiterator.m_6469_(new EntityDamageSource("generic.player", entity),
									(float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_() * entity.getPersistentData().m_128459_("MBATAGAA")));
							{
								// The victim is held at the strike point; server players also need
								// the connection teleport.
								entityiterator.m_6021_(DX, (entity.m_20186_() + (entity.m_20206_() * 0.5)), DZ);
								// Both moves use this call's strike point at half the caster's
								// height and keep the victim's own yaw and pitch. Each repeat
								// therefore drags the victim to where the caster now faces.
								if (entityiterator instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(DX, (entity.m_20186_() + (entity.m_20206_() * 0.5)), DZ, entityiterator.m_146908_(), entityiterator.m_146909_());
							}
							{
								// Each armour piece takes 1 to 5 durability damage; a broken one is shrunk and reset.
								ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
								// Because the strike repeats, every worn piece rolls this loss
								// again on each repeat, not once per attack.
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							{
								ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
								if (_ist.m_220157_(Mth.m_216271_(RandomSource.m_216327_(), 1, 5), RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
						}
					}
				}
			}
			// Strike again in 5 ticks; the chain ends once A02SETProcedure clears "MBA02HIT02".
			MechmonstrosityMod.queueServerWork(5, () -> A021Procedure.execute(world, entity));
		}
	}
}
