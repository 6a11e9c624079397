// Stand-in of Minecraft 1.19.2 (the host): the vanilla arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
	public Arrow(EntityType<? extends Arrow> type, Level level) {
		super(type, level);
	}

	public Arrow(Level level, double x, double y, double z) {
		this(EntityType.ARROW, level);
		m_6034_(x, y, z);
	}

	@Override
	protected ItemStack m_7941_() {
		// The game gives an arrow stack here, but this stub gives the empty one.
		return ItemStack.f_41583_;
	}
}
