/*
 * Spawns one projectile from a living caster and plays its fire sound, so each call is a single
 * shot and repeated calls build a volley. The projectile is only created on a ServerLevel. The
 * sound branches on the level's client-side flag: the server broadcasts it with no excluded
 * player, while a client plays it locally.
 */
package net.telbemex.judica.procedures;

import net.telbemex.judica.entity.MBA03Entity;
import net.telbemex.judica.init.MechmonstrosityModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Single shot of attack A03: fires one MBA03 projectile, owned by the caster, along its look.
 */
public class A03Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A dead or removed caster neither fires nor plays a sound.
		if (entity.m_6084_()) {
			if (world instanceof ServerLevel _level) {
				MBA03Entity _projectile = new MBA03Entity(MechmonstrosityModEntities.MBA_03.get(), _level);
				_projectile.m_5602_(entity);
				// The shot starts at the caster's feet, raised by 0.6 of its height; a caster 3
				// blocks tall fires from 1.8 above its feet.
				_projectile.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.6, entity.m_20189_());
				// Speed 0.8 with a spread of 8, so the shots of one volley fan out.
				_projectile.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 0.8f, 8);
				// Owner, position and velocity are all set before the projectile joins the level,
				// so it enters already aimed and attributed to the caster.
				_level.m_7967_(_projectile);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a03fire")), SoundSource.NEUTRAL, 3, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:a03fire")),
							SoundSource.NEUTRAL, 3, 1, false);
				}
			}
		}
	}
}
