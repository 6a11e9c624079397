// Stand-in of Minecraft 1.19.2 (the host): what a particle burst is sent as.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
