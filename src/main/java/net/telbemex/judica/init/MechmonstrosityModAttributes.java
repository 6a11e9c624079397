package net.telbemex.judica.init;

import net.telbemex.judica.MechmonstrosityMod;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The boss's state attributes: MECHMONSTROSITYDATA names the clip of the attack being started, MMM the step an attack
 * has reached. Both are given to the boss in MechMonstrosityEntity.createAttributes().
 */
public class MechmonstrosityModAttributes {
	/**
	 * Registered on the mod bus in the MechmonstrosityMod constructor, before the entities that
	 * use these attributes.
	 */
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, MechmonstrosityMod.MODID);
	/**
	 * Range 0 to 20 with default 0. RangedAttribute clamps values outside the range, so a step
	 * above 20 reads as 20.
	 */
	public static final RegistryObject<Attribute> MECHMONSTROSITYDATA = REGISTRY.register("mechmonstrositydata",
			() -> new RangedAttribute("attribute." + MechmonstrosityMod.MODID + ".mechmonstrositydata", 0, 0, 20).m_22084_(true));
	public static final RegistryObject<Attribute> MMM = REGISTRY.register("mmm",
			() -> new RangedAttribute("attribute." + MechmonstrosityMod.MODID + ".mmm", 0, 0, 20).m_22084_(true));
}
