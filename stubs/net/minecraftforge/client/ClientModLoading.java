// Stand-in of Minecraft Forge 1.19.2 (the host): the client setup, firing the mod's client registration events.
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ClientModLoading {
	private ClientModLoading() {
	}

	/** Called once by the loader, after registration. */
	public static void load(IEventBus modBus) {
		Minecraft minecraft = Minecraft.m_91087_();
		modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));

		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		layers.forEach((location, supplier) -> minecraft.entityModels.register(location, supplier.get()));

		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(minecraft.entityModels);
		providers.forEach((type, provider) -> minecraft.getEntityRenderers().put(type, provider.create(context)));
	}
}
