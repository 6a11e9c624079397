// Stand-in of Forge (the host): the registries the mod uses; the vanilla entries it names are registered
// by their holder classes, which are loaded here.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type");
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type");
	public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>("attribute");

	static {
		Object[] vanilla = {SoundEvents.GENERIC_EXPLODE, ParticleTypes.f_123755_, Attributes.f_22276_, Items.AIR, EntityType.PLAYER};
	}

	/** The order in which the loader fires registration. */
	static final IForgeRegistry<?>[] ALL = {SOUND_EVENTS, ATTRIBUTES, ENTITY_TYPES, ITEMS, PARTICLE_TYPES};
}
