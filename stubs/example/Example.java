// The host's part of a run, to try the mod: loads it through the stand-in's loader, makes a flat world with a survival
// player, spawns the boss with its spawn egg ten blocks away and runs the server for the number of ticks given
// (default 400), printing what happened tick by tick.
package example;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
	public static void main(String[] args) {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 400;
		System.out.println("loaded mods: " + ModLoader.loadMods());
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.createLevel();
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
		player.m_7678_(0.5, 0, 0.5, 0, 0);
		level.m_7967_(player);
		ItemStack egg = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mechmonstrosity:mech_monstrosity_spawn_egg")));
		System.out.println(player + " uses " + ForgeRegistries.ITEMS.getKey(egg.getItem()) + " on the ground at [0, -1, 10]: "
				+ egg.useOn(new UseOnContext(level, player, egg, new BlockPos(0, -1, 10))));
		Entity boss = level.added.get(level.added.size() - 1);
		int sounds = 0, particles = 0, hurts = 0, added = level.added.size(), removed = 0;
		for (int tick = 1; tick <= ticks; tick++) {
			server.tickServer();
			String at = "tick " + tick + ": ";
			for (; sounds < level.sounds.size(); sounds++) {
				Level.PlayedSound sound = level.sounds.get(sounds);
				System.out.println(at + "sound " + sound.sound() + " at " + sound.pos());
			}
			Map<String, String> firstAt = new LinkedHashMap<>();
			Map<String, Integer> bursts = new LinkedHashMap<>();
			for (; particles < level.particles.size(); particles++) {
				ServerLevel.SentParticles sent = level.particles.get(particles);
				String type = String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(sent.type().getType()));
				firstAt.putIfAbsent(type, String.format("(%.1f, %.1f, %.1f)", sent.x(), sent.y(), sent.z()));
				bursts.merge(type, 1, Integer::sum);
			}
			bursts.forEach((type, count) -> System.out.println(at + "particles " + type + " x" + count + ", first at " + firstAt.get(type)));
			for (; hurts < level.hurts.size(); hurts++) {
				Level.Hurt hurt = level.hurts.get(hurts);
				System.out.printf("%shurt %s: %.1f from %s, health now %.1f%n", at, hurt.entity(), hurt.amount(), hurt.source(), hurt.healthAfter());
			}
			for (; added < level.added.size(); added++)
				System.out.println(at + "added " + level.added.get(added) + " at " + position(level.added.get(added)));
			for (; removed < level.removed.size(); removed++)
				System.out.println(at + "removed " + level.removed.get(removed));
		}
		System.out.printf("after %d ticks: %s health %.1f at %s; %s health %.1f at %s%n", ticks, player, player.m_21223_(), position(player), boss,
				((LivingEntity) boss).m_21223_(), position(boss));
	}

	private static String position(Entity entity) {
		return String.format("(%.1f, %.1f, %.1f)", entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
	}
}
