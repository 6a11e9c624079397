/*
 * Returns true when the entity's current animation is A04 or A06, and false otherwise, including
 * for null.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.minecraft.world.entity.Entity;

public class AnimationsLOOPProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The cast throws for entities that are not a MechMonstrosityEntity.
		if ((((MechMonstrosityEntity) entity).animationprocedure).equals("A04")) {
			return (true);
		} else if ((((MechMonstrosityEntity) entity).animationprocedure).equals("A06")) {
			return (true);
		} else {
			return false;
		}
	}
}
