/*
 * Binds a renderer to each of the six entity types when the client fires the renderer registration
 * event. The boss, its summons and the A03 projectile get NoopRenderer, and the rocket gets
 * RocketRenderer.
 */
package net.telbemex.judica.init;

import net.telbemex.judica.client.renderer.RocketRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Every entity type needs a renderer on the client. Only the rocket has model art; the others draw
 * nothing until theirs exists.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MechmonstrosityModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(MechmonstrosityModEntities.MECH_MONSTROSITY.get(), NoopRenderer::new);
		event.registerEntityRenderer(MechmonstrosityModEntities.MECH_MONSTROSITY_02.get(), NoopRenderer::new);
		event.registerEntityRenderer(MechmonstrosityModEntities.MBA_05.get(), NoopRenderer::new);
		event.registerEntityRenderer(MechmonstrosityModEntities.MBA_14.get(), NoopRenderer::new);
		// Only the rocket gets a real renderer constructor; the event calls it with its context
		// when the renderers are built.
		event.registerEntityRenderer(MechmonstrosityModEntities.ROCKET.get(), RocketRenderer::new);
		event.registerEntityRenderer(MechmonstrosityModEntities.MBA_03.get(), NoopRenderer::new);
	}
}
