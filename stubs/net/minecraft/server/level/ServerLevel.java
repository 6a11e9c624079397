// Stand-in of Minecraft 1.19.2 (the host): a level on the server: ticks its entities and records particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public record SentParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist,
			double speed) {
	}

	public final List<SentParticles> particles = new ArrayList<>();
	public ServerLevel() {
		super(false);
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	/** Sends the burst to the players within 32 blocks; returns how many were reached. */
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist,
			double speed) {
		particles.add(new SentParticles(type, x, y, z, count, xDist, yDist, zDist, speed));
		int reached = 0;
		// Vanilla measures from the player's block center, strictly under 32, or 512 for
		// limiter-overriding types.
		for (Entity entity : entities)
			if (entity instanceof ServerPlayer player && !player.m_213877_()
					&& player.m_20238_(new Vec3(x, y, z)) <= 32 * 32)
				reached++;
		return reached;
	}

	/** Ticks every entity that was here when the tick began and is still here, then forgets removed ones. */
	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			if (!entity.m_213877_())
				entity.m_8119_();
		entities.removeIf(Entity::m_213877_);
	}
}
