/*
 * Runs on every living entity's tick and carries out the timed effects stored as numbers in
 * persistent data. Each counter key is decremented by one per tick while positive, and its effect
 * happens on those ticks. MBA02HIT resets f_19802_, and MBNEWHIT moves the entity along its look
 * direction. MBA10HIT queues bursts of pitch jolts for players within 75 blocks through
 * MechmonstrosityMod.queueServerWork. A count of 0 or below means the effect is inactive.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The world is taken from the ticking entity itself, so every block check below reads the
		// entity's own level.
		execute(event, event.getEntity().f_19853_, event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double DX = 0;
		double DZ = 0;
		double dis = 0;

		// the monstrosity gets an extra tick of movement and AI each tick
		if (entity instanceof MechMonstrosityEntity) 
        {
			entity.m_8127_();
			if (entity instanceof LivingEntity _entity) _entity.m_21219_();
		}
		if (entity.getPersistentData().m_128459_("MBA02HIT") > 0) 
        {
			// f_19802_ is forced to 0 on every tick the counter is positive, not just once.
			entity.f_19802_ = 0;
			entity.getPersistentData().m_128347_("MBA02HIT", (entity.getPersistentData().m_128459_("MBA02HIT") - 1));
		}
		// This handler only counts MBA04HIT and MBENTITYHIT03 down and takes no other action on
		// them.
		if (entity.getPersistentData().m_128459_("MBA04HIT") > 0) 
		{
			entity.getPersistentData().m_128347_("MBA04HIT", (entity.getPersistentData().m_128459_("MBA04HIT") - 1));
		}
		if (entity.getPersistentData().m_128459_("MBENTITYHIT03") > 0) 
		{
			entity.getPersistentData().m_128347_("MBENTITYHIT03", (entity.getPersistentData().m_128459_("MBENTITYHIT03") - 1));
		}
		// knockback: step backwards while the space behind is free, otherwise nudge forward and up
		if (entity.getPersistentData().m_128459_("MBNEWHIT") > 0) 
		{
			// dis is a multiple of the look vector, with a negative value meaning behind the
			// entity. Facing +X from x = 10, dis -3 tests x = 7.
			dis = -3;
			DX = entity.m_20185_() + (dis * entity.m_20154_().f_82479_);
			DZ = entity.m_20189_() + (dis * entity.m_20154_().f_82481_);
			// A spot counts as clear when the blocks at 0.7 and 0.2 of the entity's height are
			// Blocks.f_50016_. The block states from the fluid lookups at 0.5 and 0.2 of the
			// height must be Blocks.f_50016_ as well.
			if ((world.m_8055_(new BlockPos(DX, (entity.m_20186_() + (entity.m_20206_() * 0.7)), DZ))).m_60734_() == Blocks.f_50016_ 
			&& (world.m_8055_(new BlockPos(DX, (entity.m_20186_() + (entity.m_20206_() * 0.2)), DZ))).m_60734_() == Blocks.f_50016_ 
			&& (world.m_6425_(new BlockPos(DX, (entity.m_20186_() + (entity.m_20206_() * 0.5)), DZ))).m_76188_().m_60734_() == Blocks.f_50016_
			&& (world.m_6425_(new BlockPos(DX, (entity.m_20186_() + (entity.m_20206_() * 0.2)), DZ))).m_76188_().m_60734_() == Blocks.f_50016_) 
			{
				// A clear spot 3 blocks back only permits the move; the entity actually lands 2
				// blocks back, at x = 8 in the example. If the 2-block spot is blocked, the entity
				// does not move at all this tick.
				dis = -2;
				DX = entity.m_20185_() + (dis * entity.m_20154_().f_82479_);
				DZ = entity.m_20189_() + (dis * entity.m_20154_().f_82481_);
				if ((world.m_8055_(new BlockPos(DX, (entity.m_20186_() + (entity.m_20206_() * 0.7)), DZ))).m_60734_() == Blocks.f_50016_
				&& (world.m_8055_(new BlockPos(DX, (entity.m_20186_() + (entity.m_20206_() * 0.2)), DZ))).m_60734_() == Blocks.f_50016_
				&& (world.m_6425_(new BlockPos(DX, (entity.m_20186_() + (entity.m_20206_() * 0.5)), DZ))).m_76188_().m_60734_() == Blocks.f_50016_
				&& (world.m_6425_(new BlockPos(DX, (entity.m_20186_() + (entity.m_20206_() * 0.2)), DZ))).m_76188_().m_60734_() == Blocks.f_50016_) 
				{
					{
						entity.m_6021_((DX), (entity.m_20186_()), (DZ));
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((DX), (entity.m_20186_()), (DZ), entity.m_146908_(), entity.m_146909_());
					}
				}
			} 
			else 
			{
				// When the 3-block spot is blocked, the entity is shifted half a block forward and
				// 0.1 upward instead.
				dis = 0.5;
				DX = entity.m_20185_() + (dis * entity.m_20154_().f_82479_);
				DZ = entity.m_20189_() + (dis * entity.m_20154_().f_82481_);
				{
					entity.m_6021_((DX), (entity.m_20186_() + 0.1), (DZ));
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_((DX), (entity.m_20186_() + 0.1), (DZ), entity.m_146908_(), entity.m_146909_());
				}
			}
			// Decremented once per tick, so a value of 3 pushes the entity on three consecutive
			// ticks.
			entity.getPersistentData().m_128347_("MBNEWHIT", (entity.getPersistentData().m_128459_("MBNEWHIT") - 1));
		}
		// screen shake: nearby players get their pitch jolted up and down over the next ticks
		if (entity.getPersistentData().m_128459_("MBA10HIT") > 0) 
		{
			entity.getPersistentData().m_128347_("MBA10HIT", (entity.getPersistentData().m_128459_("MBA10HIT") - 1));
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// Collects every entity within 75 blocks of the source, nearest first by squared
				// distance, but only players are acted on.
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(75.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player || entityiterator instanceof ServerPlayer) {
						dis = 1;
						// Queues eight tasks at delays of 1 through 8 ticks. dis is reused as the
						// delay counter, and its value is read as each task is queued. Every tick
						// that MBA10HIT stays positive queues another eight tasks, so the bursts
						// overlap.
						for (int index0 = 0; index0 < 8; index0++) {
							
							MechmonstrosityMod.queueServerWork((int)dis, () ->
							{
								// player_shake_set flips on each run, so the pitch alternates
								// between rising by a random 4 to 10 and falling by 4 to 11. As a
								// result, consecutive jolts mostly cancel out.
								if (entityiterator.getPersistentData()
											.m_128471_("player_shake_set") == true) 
								{
									{
										entityiterator.m_146922_(entityiterator.m_146908_());
										entityiterator.m_146926_((float) (entityiterator.m_146909_() + Mth.m_216263_(RandomSource.m_216327_(), 4, 10)));
										entityiterator.m_5618_(entityiterator.m_146908_());
										entityiterator.m_5616_(entityiterator.m_146908_());
										// The extra rotation fields are overwritten with the
										// angles just set, keeping them in step with the new
										// rotation.
										entityiterator.f_19859_ = entityiterator.m_146908_();
										entityiterator.f_19860_ = entityiterator.m_146909_();
										if (entityiterator instanceof LivingEntity _entity) {
											_entity.f_20884_ = _entity.m_146908_();
											_entity.f_20886_ = _entity.m_146908_();
										}
									}
									entityiterator.getPersistentData().m_128379_("player_shake_set", false);
								} 
								else 
								{
									{
										entityiterator.m_146922_(entityiterator.m_146908_());
										entityiterator.m_146926_((float) (entityiterator.m_146909_() - Mth.m_216263_(RandomSource.m_216327_(), 4, 11)));
										entityiterator.m_5618_(entityiterator.m_146908_());
										entityiterator.m_5616_(entityiterator.m_146908_());
										entityiterator.f_19859_ = entityiterator.m_146908_();
										entityiterator.f_19860_ = entityiterator.m_146909_();
										if (entityiterator instanceof LivingEntity _entity) {
											_entity.f_20884_ = _entity.m_146908_();
											_entity.f_20886_ = _entity.m_146908_();
										}
									}
									entityiterator.getPersistentData().m_128379_("player_shake_set", true);
								}
							});
							dis = dis + 1;
						}
					}
				}
			}
		}
		if (entity.getPersistentData().m_128459_("MBTarget") > 0) 
		{
			// MBTarget, set to 300 on each hit by EntityHIT02Procedure, only runs down here, with
			// no other effect in this handler.
			entity.getPersistentData().m_128347_("MBTarget", (entity.getPersistentData().m_128459_("MBTarget") - 1));
			
		}
	}
}
