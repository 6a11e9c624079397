package net.telbemex.judica.entity;

import net.telbemex.judica.procedures.MBA03TICKProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The projectile of attack A03, fired by A03Procedure with the boss as its owner.
 */
public class MBA03Entity extends AbstractArrow {
	public MBA03Entity(EntityType<? extends MBA03Entity> type, Level world) {
		super(type, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Runs after super, so the procedure sees this tick's movement and hits. The owner can be
		// absent.
		MBA03TICKProcedure.execute(this.f_19853_, this.m_37282_(), this);
	}
}
