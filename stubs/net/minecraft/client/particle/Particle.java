// Stand-in of Minecraft 1.19.2 (the host): a client particle that moves and ages each tick; nothing is drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random = RandomSource.m_216327_();
	protected double x, y, z;
	protected double xd, yd, zd;
	protected int age;
	protected boolean removed;
	/** lifetime */
	protected int f_107225_ = 20;
	/** gravity */
	protected float f_107226_;
	/** hasPhysics: kept as a flag only, the stand-in has no block collision for particles. */
	protected boolean f_107219_ = true;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		this(level, x, y, z);
		// Vanilla jitters and rescales these speeds; here they are kept as given.
		this.xd = xSpeed;
		this.yd = ySpeed;
		this.zd = zSpeed;
	}

	/** tick: as vanilla, the age is tested before it counts up, so a particle lives lifetime + 1 ticks. */
	public void m_5989_() {
		if (age++ >= f_107225_) {
			remove();
			return;
		}
		yd -= 0.04 * f_107226_;
		x += xd;
		y += yd;
		z += zd;
		xd *= 0.98;
		yd *= 0.98;
		zd *= 0.98;
	}

	/** getRenderType */
	public abstract ParticleRenderType m_7556_();

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}
}
