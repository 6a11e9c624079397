// Stand-in of Minecraft 1.19.2 (the host): the vanilla particle types the mod sends, registered here.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final SimpleParticleType f_123755_ = register("large_smoke");
	public static final SimpleParticleType f_123756_ = register("lava");
	public static final SimpleParticleType f_123762_ = register("smoke");
	public static final SimpleParticleType f_123796_ = register("cloud");
	public static final SimpleParticleType f_123810_ = register("end_rod");
	public static final SimpleParticleType f_123812_ = register("explosion_emitter");
	public static final SimpleParticleType f_123813_ = register("explosion");

	/**
	 * Every type gets overrideLimiter false here; vanilla sets it true for explosion and
	 * explosion_emitter.
	 */
	private static SimpleParticleType register(String name) {
		return ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), new SimpleParticleType(false));
	}
}
