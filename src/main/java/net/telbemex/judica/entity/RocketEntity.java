/*
 * Defines the rocket mob. RocketscProcedure runs once after the inherited spawn setup in m_6518_,
 * and RocketTICKProcedure runs after the inherited m_6075_ on each call.
 * MechmonstrosityModEntities registers its createAttributes result for the ROCKET type, and
 * RocketRenderer draws it.
 */
package net.telbemex.judica.entity;

import javax.annotation.Nullable;

import net.telbemex.judica.procedures.RocketTICKProcedure;
import net.telbemex.judica.procedures.RocketscProcedure;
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
 * A rocket that falls and blows up where it lands.
 */
public class RocketEntity extends Monster {
	public RocketEntity(EntityType<RocketEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata,
			@Nullable CompoundTag tag) {
		// The spawn procedure sees the rocket only after the base setup, and the base result is
		// returned unchanged.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		RocketscProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		RocketTICKProcedure.execute(this.f_19853_, this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Only two values change from the mob defaults: f_22276_ is 10 and the attack attribute
		// f_22281_ is 3.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		return builder;
	}
}
