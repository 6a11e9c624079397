package net.telbemex.judica;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.telbemex.judica.init.MechmonstrosityModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

/** A world as the host makes it, with the mod loaded once by the stand-in's loader and a survival player at (0.5, 0, 0.5). */
final class MechWorld {
	static {
		// Runs once per class load, so every world in a run shares one set of registries.
		ModLoader.loadMods();
	}

	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = server.createLevel();
	final ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Tester"));

	MechWorld() {
		// A sturdy player, so that a whole attack can land on it.
		player.m_21051_(Attributes.f_22276_).m_22100_(1000);
		// Raising max health leaves health as it was, so it is filled to 1000 here.
		player.m_21153_(1000);
		player.m_7678_(0.5, 0, 0.5, 0, 0);
		level.m_7967_(player);
	}

	/** The boss from its spawn egg used on the ground at (0, -1, z): it stands at (0.5, 0, z + 0.5), facing +Z. */
	MechMonstrosityEntity boss(int z) {
		ItemStack egg = new ItemStack(MechmonstrosityModItems.MECH_MONSTROSITY_SPAWN_EGG.get());
		egg.useOn(new UseOnContext(level, player, egg, new BlockPos(0, -1, z)));
		// The egg adds the boss last, so the newest entry is the boss.
		return (MechMonstrosityEntity) level.added.get(level.added.size() - 1);
	}

	/** A boss that targets the player and starts no attack of its own for a long while. */
	MechMonstrosityEntity quietBoss(int z) {
		MechMonstrosityEntity boss = boss(z);
		// MBTICK counts up one per tick, so -10000 keeps it 10,020 ticks from 20, where attacks
		// start.
		boss.getPersistentData().m_128347_("MBTICK", -10000);
		// Set directly, so tests need not wait for the boss to pick a target.
		boss.m_6710_(player);
		return boss;
	}

	<T extends Entity> T spawn(EntityType<T> type, double x, double y, double z, float yaw) {
		T entity = type.spawn(level, new BlockPos(x, y, z), MobSpawnType.MOB_SUMMONED);
		// BlockPos drops the fractions, so the exact spot and the yaw are set after spawning.
		entity.m_7678_(x, y, z, yaw, 0);
		return entity;
	}

	void wall(int z, int height) {
		// Nine blocks wide, x -4 to 4, from y 0 up to height - 1.
		for (int x = -4; x <= 4; x++)
			for (int y = 0; y < height; y++)
				level.setBlock(new BlockPos(x, y, z), Blocks.STONE.m_49966_());
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	static double data(Entity entity, String key) {
		return entity.getPersistentData().m_128459_(key);
	}

	static double clipData(LivingEntity boss) {
		return boss.m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get()).m_22115_();
	}

	static double mmm(LivingEntity boss) {
		return boss.m_21051_(MechmonstrosityModAttributes.MMM.get()).m_22115_();
	}

	long played(String sound) {
		return level.sounds.stream().filter(s -> s.sound().getLocation().equals(new ResourceLocation(sound))).count();
	}

	List<Level.Hurt> hurts(Entity entity) {
		return level.hurts.stream().filter(h -> h.entity() == entity).toList();
	}

	<T extends Entity> List<T> added(Class<T> type) {
		return level.added.stream().filter(type::isInstance).map(type::cast).toList();
	}
}
