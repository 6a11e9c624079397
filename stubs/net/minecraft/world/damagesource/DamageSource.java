// Stand-in of Minecraft 1.19.2 (the host): what a hurt comes from.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
	public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();
	public final String msgId;
	private boolean bypassArmor;
	private boolean bypassInvul;

	public DamageSource(String msgId) {
		this.msgId = msgId;
	}

	public DamageSource m_19380_() {
		bypassArmor = true;
		return this;
	}

	public DamageSource m_19381_() {
		bypassInvul = true;
		return this;
	}

	public boolean isBypassArmor() {
		return bypassArmor;
	}

	public boolean isBypassInvul() {
		return bypassInvul;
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
