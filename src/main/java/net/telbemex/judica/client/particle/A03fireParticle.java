package net.telbemex.judica.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Hangs where it was spawned (no gravity, no collision), moves only by the speed it was given,
 * and plays its sprites once over its 10-tick lifetime.
 */
public class A03fireParticle extends TextureSheetParticle {
	public static A03fireParticleProvider provider(SpriteSet spriteSet) {
		return new A03fireParticleProvider(spriteSet);
	}

	/**
	 * One provider holds the sprite set and builds a new particle for each spawn call on the
	 * client.
	 */
	public static class A03fireParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public A03fireParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
				double vx, double vy, double vz) {
			return new A03fireParticle(worldIn, x, y, z, vx, vy, vz, spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected A03fireParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz,
			SpriteSet spriteSet) {
		super(world, x, y, z, vx, vy, vz);
		this.spriteSet = spriteSet;
		this.f_107663_ *= 2.5f;
		// The frames are spread over these 10 ticks. With, say, 5 frames, each one shows for 2
		// ticks.
		this.f_107225_ = 10;
		this.f_107226_ = 0f;
		this.f_107219_ = false;
		// Picks the first frame at once, so the particle has a sprite before its first tick.
		this.m_108339_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		// super runs first so the age has advanced before the frame is chosen from it.
		super.m_5989_();
		// The sprite follows the age (m_108339_ leaves a removed particle alone), so the frames play once over the lifetime.
		this.m_108339_(this.spriteSet);
	}
}
