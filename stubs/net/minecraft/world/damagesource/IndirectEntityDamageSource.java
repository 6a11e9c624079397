// Stand-in of Minecraft 1.19.2 (the host): damage through a projectile; the responsible entity is its owner.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
	@Nullable
	private final Entity owner;

	public IndirectEntityDamageSource(String msgId, Entity directEntity, @Nullable Entity owner) {
		super(msgId, directEntity);
		this.owner = owner;
	}

	@Override
	public Entity m_7639_() {
		return owner;
	}
}
