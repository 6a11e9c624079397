/*
 * Registers two particle types, "a_20" and "a_03fire", under the mod id through a deferred
 * register that MechmonstrosityMod attaches to the mod bus.
 */
package net.telbemex.judica.init;

import net.telbemex.judica.MechmonstrosityMod;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MechmonstrosityModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, MechmonstrosityMod.MODID);
	/**
	 * Both are SimpleParticleType, which carries no extra data; this matches the
	 * SimpleParticleType that the particle providers accept.
	 */
	public static final RegistryObject<SimpleParticleType> A_20 = REGISTRY.register("a_20", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> A_03FIRE = REGISTRY.register("a_03fire", () -> new SimpleParticleType(false));
}
