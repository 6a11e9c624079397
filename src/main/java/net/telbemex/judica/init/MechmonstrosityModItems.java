/*
 * Registers the mod's one item, a spawn egg for the boss, through a deferred register that
 * MechmonstrosityMod attaches to the mod bus.
 */
package net.telbemex.judica.init;

import net.telbemex.judica.MechmonstrosityMod;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MechmonstrosityModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, MechmonstrosityMod.MODID);
	/**
	 * The egg takes the RegistryObject rather than a built type, plus background and highlight
	 * colours; reading TAB_MECH_MONSTROSITY_ENTITY here needs MechmonstrosityModTabs.load() to
	 * have run already.
	 */
	public static final RegistryObject<Item> MECH_MONSTROSITY_SPAWN_EGG = REGISTRY.register("mech_monstrosity_spawn_egg",
			() -> new ForgeSpawnEggItem(MechmonstrosityModEntities.MECH_MONSTROSITY, -10066330, -3407872,
					new Item.Properties().m_41491_(MechmonstrosityModTabs.TAB_MECH_MONSTROSITY_ENTITY)));
}
