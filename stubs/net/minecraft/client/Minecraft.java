// Stand-in of Minecraft 1.19.2 (the host): the client singleton, holding its particle engine, models and renderers.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final ParticleEngine particleEngine = new ParticleEngine();
	public final EntityModelSet entityModels = new EntityModelSet();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

	private Minecraft() {
	}

	/** getInstance */
	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** getConnection: no client player is connected in the stand-in. */
	@Nullable
	public ClientPacketListener m_91403_() {
		return null;
	}

	public Map<EntityType<?>, EntityRenderer<?>> getEntityRenderers() {
		return renderers;
	}
}
