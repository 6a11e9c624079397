// Stand-in of Minecraft 1.19.2 (the host): what a hurt comes from.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
	public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();
	public final String msgId;

	public DamageSource(String msgId) {
		this.msgId = msgId;
	}

	/** The stand-in has no armour to bypass. */
	public DamageSource m_19380_() {
		return this;
	}

	/** The stand-in has no invulnerability to bypass. */
	public DamageSource m_19381_() {
		return this;
	}

	@Nullable
	public Entity m_7639_() {
		return null;
	}

	@Override
	public String toString() {
		return msgId + (m_7639_() == null ? "" : " by " + m_7639_());
	}
}
