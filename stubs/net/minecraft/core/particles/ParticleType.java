// Stand-in of Minecraft 1.19.2 (the host): a kind of particle, kept in the particle type registry.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	/**
	 * Vanilla keeps this flag for the particle limiter; the stub drops it.
	 */
	protected ParticleType(boolean overrideLimiter) {
	}
}
