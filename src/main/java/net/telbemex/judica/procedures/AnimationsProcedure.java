/*
 * Maps a MechMonstrosityEntity's attribute values to an animation name string. Two attributes
 * drive it. First, MMM combined with the entity's current animationprocedure string picks a
 * follow-up clip or a return to idle. Failing that, the MECHMONSTROSITYDATA value picks a numbered
 * clip or walk. Anything unmatched yields "empty", and a null entity yields the empty string.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AnimationsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Branches are tested top to bottom and the first match wins, so the four MMM pairings
		// take precedence over MECHMONSTROSITYDATA. For example, with MMM 2 and animationprocedure
		// "A04" the result is "idle" even when MECHMONSTROSITYDATA is 4. The casts need the entity
		// to be a MechMonstrosityEntity.
		if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 1
				&& ((MechMonstrosityEntity) entity).animationprocedure.equals("A04")) {
			return "A041";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 7
				&& ((MechMonstrosityEntity) entity).animationprocedure.equals("A06")) {
			return "A061";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 2
				&& ((MechMonstrosityEntity) entity).animationprocedure.equals("A04")) {
			return "idle";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_() == 6
				&& ((MechMonstrosityEntity) entity).animationprocedure.equals("A06")) {
			return "idle";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 1) {
			// Values are compared with exact equality, so only whole numbers match. A value such
			// as 4.5, 0, 11 or anything above 15 has no branch and falls through to "empty".
			return "A01";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 2) {
			return "A02";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 3) {
			return "A03";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 4) {
			return "A04";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 5) {
			return "A05";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 6) {
			return "A06";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 7) {
			return "A07";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 8) {
			return "A08";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 9) {
			return "A09";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 10) {
			return "A10";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 12) {
			return "A12";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 13) {
			return "A13";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 14) {
			return "A14";
		} else if (((LivingEntity) entity).m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get())
				.m_22115_() == 15) {
			// Value 15 is the only MECHMONSTROSITYDATA case that returns a named state instead of
			// an "A" code.
			return "walk";
		}
		return "empty";
	}
}
