/*
 * Pairs two particle types with their client-side provider factories when the provider
 * registration event fires on the client mod bus.
 */
package net.telbemex.judica.init;

import net.telbemex.judica.client.particle.A03fireParticle;
import net.telbemex.judica.client.particle.A20Particle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MechmonstrosityModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Each .get() needs its MechmonstrosityModParticleTypes entry already registered, and the
		// factory comes from the matching particle class.
		event.register(MechmonstrosityModParticleTypes.A_20.get(), A20Particle::provider);
		event.register(MechmonstrosityModParticleTypes.A_03FIRE.get(), A03fireParticle::provider);
	}
}
