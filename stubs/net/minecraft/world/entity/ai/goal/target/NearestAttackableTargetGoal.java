// Stand-in of Minecraft 1.19.2 (the host): keeps the mob's target, or takes the nearest entity of the class within its
// follow range; creative and spectator players are never targets.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;

	/**
	 * Here mustSee is ignored and no line-of-sight check is made, unlike in the game.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
	}

	private double followRange() {
		AttributeInstance range = mob.m_21051_(Attributes.f_22277_);
		return range == null ? 16 : range.m_22135_();
	}

	private boolean canAttack(LivingEntity candidate) {
		double range = followRange();
		return candidate != mob && candidate.m_6084_() && !(candidate instanceof Player player && (player.isCreative() || player.isSpectator()))
				&& candidate.m_20238_(new Vec3(mob.m_20185_(), mob.m_20186_(), mob.m_20189_())) <= range * range;
	}

	@Override
	public void tick() {
		if (mob.m_5448_() != null && canAttack(mob.m_5448_()))
			return;
		Vec3 eyes = new Vec3(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
		T nearest = null;
		// The game searches a box only 4 blocks tall each way and only on some ticks, but this
		// stub searches the full range every tick.
		for (T candidate : mob.f_19853_.m_6443_(targetType, mob.getBoundingBox().m_82400_(followRange()), this::canAttack))
			if (nearest == null || candidate.m_20238_(eyes) < nearest.m_20238_(eyes))
				nearest = candidate;
		mob.m_6710_(nearest);
	}
}
