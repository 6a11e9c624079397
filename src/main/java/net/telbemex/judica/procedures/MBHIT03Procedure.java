/*
 * Redirects every arrow within 5 blocks of the entity along the entity's horizontal look
 * direction, and only on server-side levels.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MBHIT03Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!entity.f_19853_.f_46443_) {
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.6, entity.m_20189_());
				// The box is 10 blocks on a side. The nearest-first sort does not change the
				// outcome, since every arrow is treated the same way.
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Arrow) {
						// Horizontal speed is 0.9 times the look vector's x and z, and vertical
						// speed is copied from the entity's own motion, not from the arrow.
						// Example: looking along +x with zero vertical motion gives (0.9, 0, 0).
						entityiterator.m_20256_(
								new Vec3(entity.m_20154_().f_82479_ * 0.9, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ * 0.9));
					}
				}
			}
		}
	}
}
