/*
 * When the MMM attribute is exactly 1 and the current animation is A04, switches the animation to
 * A041 by first setting "empty".
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AnimationCProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_()) == 1) {
			// The cast runs before the instanceof checks, so those checks always pass. Any other
			// entity type fails here.
			if ((((MechMonstrosityEntity) entity).animationprocedure).equals("A04")) {
				if (entity instanceof MechMonstrosityEntity)
					((MechMonstrosityEntity) entity).setAnimation("empty");
				if (entity instanceof MechMonstrosityEntity)
					((MechMonstrosityEntity) entity).setAnimation("A041");
			}
		}
	}
}
