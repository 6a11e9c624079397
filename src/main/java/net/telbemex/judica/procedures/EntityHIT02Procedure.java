/*
 * Reacts to any living entity being hurt, acting only when the hurt entity is a
 * MechMonstrosityEntity. If the attacker is within 4 blocks, the monstrosity is slowed and driven
 * downward. The attacker is also tagged with timed persistent-data counters. Those counters,
 * MBENTITYHIT03 and MBTarget, are counted down by one per tick in EntityTickProcedure.
 */
package net.telbemex.judica.procedures;

import javax.annotation.Nullable;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityHIT02Procedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		// The source's entity may be null, in which case execute returns without any effect.
		execute(event, event.getEntity(), event.getSource().m_7639_());
	}

	/**
	 * Entry point for callers that have no event, such as other procedures.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Runs only when the level's f_46443_ flag is false, so the data and movement changes
		// happen on one side only.
		if (!entity.f_19853_.f_46443_) {
			// close-range hit: slow the monstrosity down and push it to the ground
			if (entity instanceof MechMonstrosityEntity && new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
					.m_82554_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_())) <= 4) {
				entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
				{
					entity.m_6021_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								entity.m_146908_(), entity.m_146909_());
				}
				// Replaces the velocity with one that has no horizontal part and a vertical part
				// lowered by 5; a y speed of 0.2 becomes -4.8.
				entity.m_20256_(new Vec3(0, (entity.m_20184_().m_7098_() - 5), 0));
			}
			// Attackers between 4 and 6 blocks away trigger neither distance branch and receive
			// only the MBTarget tag below.
			if (entity instanceof MechMonstrosityEntity && new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
					.m_82554_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_())) > 6) {
				sourceentity.getPersistentData().m_128347_("MBENTITYHIT03", 2);
			}
			if (entity instanceof MechMonstrosityEntity) {
				// Resets MBTarget to 300 on every hit, so repeated hits refresh the countdown
				// rather than add to it.
				sourceentity.getPersistentData().m_128347_("MBTarget", 300);
			}
		}
	}
}
