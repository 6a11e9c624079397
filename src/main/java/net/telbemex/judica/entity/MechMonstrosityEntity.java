/*
 * Defines the boss mob and drives its animation state. Each m_6075_ call runs the inherited logic,
 * then MBTICKProcedure. It then picks a clip from AnimationsProcedure and AnimationsLOOPProcedure
 * into animationprocedure and finally calls AnimationCProcedure. Damage passes through
 * MBHIT03Procedure first, and spawn setup through MechMonstrositySCProcedure. createAttributes
 * gives the boss the two mod attributes that the procedures use as state.
 */
package net.telbemex.judica.entity;

import javax.annotation.Nullable;

import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.telbemex.judica.procedures.AnimationCProcedure;
import net.telbemex.judica.procedures.AnimationsLOOPProcedure;
import net.telbemex.judica.procedures.AnimationsProcedure;
import net.telbemex.judica.procedures.MBHIT03Procedure;
import net.telbemex.judica.procedures.MBTICKProcedure;
import net.telbemex.judica.procedures.MechMonstrositySCProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The boss. Its attacks are started by MBTICKProcedure; the clip it plays is held in animationprocedure.
 */
public class MechMonstrosityEntity extends Monster {
	/**
	 * "empty" marks the state with no clip; the tick compares against it with equals, so any other
	 * string counts as a playing clip.
	 */
	public String animationprocedure = "empty";

	public MechMonstrosityEntity(EntityType<MechMonstrosityEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Added at priority 1 among the target goals, aimed at the nearest player; false means the
		// player does not have to be in sight.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	public void setAnimation(String animation) {
		this.animationprocedure = animation;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The procedure runs on every damage call, before the inherited handling decides whether
		// the hit lands.
		MBHIT03Procedure.execute(this.f_19853_, this);
		return super.m_6469_(source, amount);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata,
			@Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		MechMonstrositySCProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		MBTICKProcedure.execute(this.f_19853_, this);
		// A new clip starts when the procedures name one and keeps playing while they still name it; once they name
		// "empty", a clip that does not loop goes back to "empty".
		String clip = AnimationsProcedure.execute(this);
		// Example: with "empty" stored and clip A returned, A is stored. While A keeps coming
		// back, neither branch runs and A stays. When "empty" returns, A is reset if the loop
		// check is false and kept if it is true.
		if (!clip.equals("empty") && !clip.equals(this.animationprocedure))
			this.setAnimation(clip);
		else if (clip.equals("empty") && !AnimationsLOOPProcedure.execute(this))
			this.setAnimation("empty");
		AnimationCProcedure.execute(this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 600);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 6);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		// Both mod attributes start at 0; listing them here is what lets the procedures read and
		// change them on the boss.
		builder = builder.m_22268_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get(), 0);
		builder = builder.m_22268_(MechmonstrosityModAttributes.MMM.get(), 0);
		return builder;
	}
}
