// Stand-in of Minecraft 1.19.2 (the host): the vanilla attributes the mod uses, registered here.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only six of the game's attributes exist here, with the game's defaults and ranges; others, such
 * as attack speed, are absent.
 */
public class Attributes {
	public static final Attribute f_22276_ = register("generic.max_health", 20, 1, 1024);
	public static final Attribute f_22277_ = register("generic.follow_range", 32, 0, 2048);
	public static final Attribute f_22278_ = register("generic.knockback_resistance", 0, 0, 1);
	public static final Attribute f_22279_ = register("generic.movement_speed", 0.7, 0, 1024);
	public static final Attribute f_22281_ = register("generic.attack_damage", 2, 0, 2048);
	public static final Attribute f_22284_ = register("generic.armor", 0, 0, 30);

	private static Attribute register(String name, double defaultValue, double min, double max) {
		return ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(name), new RangedAttribute("attribute.name." + name, defaultValue, min, max).m_22084_(true));
	}
}
