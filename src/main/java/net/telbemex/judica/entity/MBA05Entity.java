/*
 * Defines the A05 charger as a Monster whose behaviour lives in two procedures: MBA05SCProcedure
 * runs once at the end of the spawn setup in m_6518_, and MBA05TICKProcedure runs on every m_6075_
 * call, after the inherited logic. Its stats come from createAttributes, which
 * MechmonstrosityModEntities registers for the MBA_05 type.
 */
package net.telbemex.judica.entity;

import javax.annotation.Nullable;

import net.telbemex.judica.procedures.MBA05SCProcedure;
import net.telbemex.judica.procedures.MBA05TICKProcedure;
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
 * The charger of attack A05.
 */
public class MBA05Entity extends Monster {
	public MBA05Entity(EntityType<MBA05Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata,
			@Nullable CompoundTag tag) {
		// The inherited setup runs first so the procedure works on an already set-up mob; the
		// inherited result is returned unchanged.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		MBA05SCProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		MBA05TICKProcedure.execute(this.f_19853_, this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the mob defaults, then sets f_22276_ to 100 and the attack attribute
		// f_22281_ to 10.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		return builder;
	}
}
