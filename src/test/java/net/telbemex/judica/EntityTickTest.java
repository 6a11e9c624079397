/*
 * Drives the mod's per-entity tick through MechWorld and checks two things on the player. Counters
 * kept in its persistent data, and f_19802_, fall by one per server tick and stop at 0. An
 * MBNEWHIT mark moves the player along Z and is then cleared.
 */
package net.telbemex.judica;

import static net.telbemex.judica.MechWorld.data;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

/** EntityTickProcedure, run on every living entity's tick. */
class EntityTickTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own world and player.
	 */
	private final MechWorld world = new MechWorld();
	private final ServerPlayer player = world.player;

	@Test
	void countersRunDownOncePerTickAndMba02hitClearsTheHurtCooldown() {
		world.tick(1);
		player.f_19802_ = 15;
		player.getPersistentData().m_128347_("MBA02HIT", 2);
		player.getPersistentData().m_128347_("MBA04HIT", 2);
		player.getPersistentData().m_128347_("MBENTITYHIT03", 2);
		player.getPersistentData().m_128347_("MBTarget", 2);
		// MBA02HIT is still positive here, so this tick is expected to zero f_19802_ outright
		// rather than take 15 down to 14.
		world.tick(1);
		assertEquals(0, player.f_19802_);
		assertEquals(1, data(player, "MBA02HIT"));
		assertEquals(1, data(player, "MBA04HIT"));
		assertEquals(1, data(player, "MBENTITYHIT03"));
		assertEquals(1, data(player, "MBTarget"));
		// MBA02HIT reaches 0 on this tick, so from here f_19802_ only drops by one per tick (15 -
		// 2 = 13), and the counters stay at 0 instead of going negative.
		world.tick(1);
		player.f_19802_ = 15;
		world.tick(2);
		assertEquals(13, player.f_19802_);
		assertEquals(0, data(player, "MBA02HIT"));
		assertEquals(0, data(player, "MBTarget"));
	}

	@Test
	void knockBackStepsBackTwoBlocksOrForwardWhenTheWayBackIsBlocked() {
		world.tick(2);
		player.getPersistentData().m_128347_("MBNEWHIT", 1);
		// The first hit moves the player from z = 0.5 to -1.5, two blocks toward -Z.
		world.tick(1);
		assertEquals(-1.5, player.m_20189_(), 1e-6);
		assertEquals(0, data(player, "MBNEWHIT"));

		// With a stone wall three high at z = -5, the next hit is expected to take z from -1.5 to
		// -1, forward instead of back, with y kept between 0.01 and 0.19.
		world.wall(-5, 3);
		player.getPersistentData().m_128347_("MBNEWHIT", 1);
		world.tick(1);
		assertEquals(-1, player.m_20189_(), 1e-6);
		assertEquals(0.1, player.m_20186_(), 0.09);
	}
}
