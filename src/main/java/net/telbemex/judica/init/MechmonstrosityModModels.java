package net.telbemex.judica.init;

import net.telbemex.judica.client.model.ModelRocket;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers each model's layer so that renderers can bake it by its LAYER_LOCATION; a renderer
 * baking a layer missing here fails when it is created.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class MechmonstrosityModModels {
	// Runs once on the client mod bus, before any renderer is created.
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each new model needs its own line here; createBodyLayer is passed as a supplier, not
		// called.
		event.registerLayerDefinition(ModelRocket.LAYER_LOCATION, ModelRocket::createBodyLayer);
	}
}
