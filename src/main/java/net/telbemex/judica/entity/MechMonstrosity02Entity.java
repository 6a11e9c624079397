/*
 * Defines the entity behind the boss's timed blast. All of its work is done by
 * MechMonstrosity02SCProcedure, called once from m_6518_. It has no per-tick override, so between
 * spawn and removal only the inherited mob logic runs. MechmonstrosityModEntities registers its
 * createAttributes result for MECH_MONSTROSITY_02.
 */
package net.telbemex.judica.entity;

import javax.annotation.Nullable;

import net.telbemex.judica.procedures.MechMonstrosity02SCProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The timed blast summoned beside the boss: its spawn procedure runs the whole blast and removes it.
 */
public class MechMonstrosity02Entity extends Monster {
	public MechMonstrosity02Entity(EntityType<MechMonstrosity02Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata,
			@Nullable CompoundTag tag) {
		// Unlike the other spawn hooks, this one also passes the level accessor on to its
		// procedure, after the inherited setup.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		MechMonstrosity02SCProcedure.execute(world, this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// f_22276_ is set to 20 and the attack attribute f_22281_ to 0.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		return builder;
	}
}
