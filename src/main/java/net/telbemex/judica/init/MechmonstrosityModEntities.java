/*
 * Registers the six entity types through a deferred register that MechmonstrosityMod attaches to
 * the mod bus. Each builder is wrapped by register, so the type is built only when the register
 * fires, with its registry name as its id. On the same bus, registerAttributes gives each Monster
 * type the set built by that class's createAttributes.
 */
package net.telbemex.judica.init;

import net.telbemex.judica.MechmonstrosityMod;
import net.telbemex.judica.entity.MBA03Entity;
import net.telbemex.judica.entity.MBA05Entity;
import net.telbemex.judica.entity.MBA14Entity;
import net.telbemex.judica.entity.MechMonstrosity02Entity;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.entity.RocketEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MechmonstrosityModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MechmonstrosityMod.MODID);
	/**
	 * The boss gets a 2.5 by 4.5 box; the other types follow the same pattern with smaller boxes.
	 */
	public static final RegistryObject<EntityType<MechMonstrosityEntity>> MECH_MONSTROSITY = register("mech_monstrosity",
			EntityType.Builder.<MechMonstrosityEntity>m_20704_(MechMonstrosityEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(2.5f, 4.5f));
	public static final RegistryObject<EntityType<MechMonstrosity02Entity>> MECH_MONSTROSITY_02 = register("mech_monstrosity_02",
			EntityType.Builder.<MechMonstrosity02Entity>m_20704_(MechMonstrosity02Entity::new, MobCategory.MONSTER).m_20719_().m_20699_(1f, 1f));
	public static final RegistryObject<EntityType<MBA05Entity>> MBA_05 = register("mba_05",
			EntityType.Builder.<MBA05Entity>m_20704_(MBA05Entity::new, MobCategory.MONSTER).m_20719_().m_20699_(1.5f, 1.5f));
	public static final RegistryObject<EntityType<MBA14Entity>> MBA_14 = register("mba_14",
			EntityType.Builder.<MBA14Entity>m_20704_(MBA14Entity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<RocketEntity>> ROCKET = register("rocket",
			EntityType.Builder.<RocketEntity>m_20704_(RocketEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.5f, 1.5f));
	/**
	 * MBA_03 is the AbstractArrow projectile: it uses MobCategory.MISC, skips the m_20719_ call
	 * the others make, and has no attribute entry below.
	 */
	public static final RegistryObject<EntityType<MBA03Entity>> MBA_03 = register("mba_03",
			EntityType.Builder.<MBA03Entity>m_20704_(MBA03Entity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The lambda delays the build until registration and passes the registry name as the id
		// the builder takes.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each supplier is built fresh from the class's createAttributes; the five Monster types
		// are listed here, and the projectile is left out.
		event.put(MECH_MONSTROSITY.get(), MechMonstrosityEntity.createAttributes().m_22265_());
		event.put(MECH_MONSTROSITY_02.get(), MechMonstrosity02Entity.createAttributes().m_22265_());
		event.put(MBA_05.get(), MBA05Entity.createAttributes().m_22265_());
		event.put(MBA_14.get(), MBA14Entity.createAttributes().m_22265_());
		event.put(ROCKET.get(), RocketEntity.createAttributes().m_22265_());
	}
}
