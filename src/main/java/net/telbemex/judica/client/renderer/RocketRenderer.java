/*
 * Draws the rocket entity: the constructor bakes ModelRocket from its layer and passes it to
 * MobRenderer with a shadow radius of 0.5, and every rocket gets one fixed texture.
 */
package net.telbemex.judica.client.renderer;

import net.telbemex.judica.entity.RocketEntity;
import net.telbemex.judica.client.model.ModelRocket;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RocketRenderer extends MobRenderer<RocketEntity, ModelRocket<RocketEntity>> {
	public RocketRenderer(EntityRendererProvider.Context context) {
		// The layer is baked here, so MechmonstrosityModModels must have registered it first.
		super(context, new ModelRocket<>(context.m_174023_(ModelRocket.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(RocketEntity entity) {
		// The path does not depend on the entity passed in, so all rockets share this texture.
		return new ResourceLocation("mechmonstrosity:textures/entities/rocket.png");
	}
}
