/*
 * Runs each boss attack in a MechWorld level with the player as target: the attack is started the
 * way the boss starts it, the world is ticked a fixed number of steps, and the test checks hurts,
 * added entities, played sounds, MMM, the clip and MBTICK. The tick counts fix the timing of every
 * phase, so changing a queued delay or a tick check inside an attack will break these assertions.
 * A05 and A10 have no start procedure and are reached through MBTICKProcedure by pickUntilClip.
 * Each test that ends on MBTICK 0 shows the attack handed control back to the picker.
 */
package net.telbemex.judica;

import static net.telbemex.judica.MechWorld.clipData;
import static net.telbemex.judica.MechWorld.data;
import static net.telbemex.judica.MechWorld.mmm;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.telbemex.judica.entity.MBA03Entity;
import net.telbemex.judica.entity.MBA05Entity;
import net.telbemex.judica.entity.MBA14Entity;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.procedures.A01SETProcedure;
import net.telbemex.judica.procedures.A02SETProcedure;
import net.telbemex.judica.procedures.A03SETProcedure;
import net.telbemex.judica.procedures.A04SETProcedure;
import net.telbemex.judica.procedures.A06SETProcedure;
import net.telbemex.judica.procedures.A07Procedure;
import net.telbemex.judica.procedures.A08SETProcedure;
import net.telbemex.judica.procedures.A09SETProcedure;
import net.telbemex.judica.procedures.A12SETProcedure;
import net.telbemex.judica.procedures.A14SETProcedure;
import net.telbemex.judica.procedures.MBLOOKProcedure;
import net.telbemex.judica.procedures.MBTICKProcedure;
import net.telbemex.judica.procedures.WALKSETProcedure;
import net.minecraft.core.particles.ParticleTypes;
import net.telbemex.judica.init.MechmonstrosityModParticleTypes;

/** Each attack started as the boss starts it, with the player as its target. */
class AttackTest {
	/**
	 * JUnit builds a new test instance for each test method, so every test gets a fresh level.
	 */
	private final MechWorld world = new MechWorld();

	/** Lets the boss pick at that distance, as it does when MBTICK reaches 20, until it picks the attack that sets that clip. */
	private MechMonstrosityEntity pickUntilClip(int distance, double clip) {
		MechMonstrosityEntity boss = world.quietBoss(distance);
		world.tick(2);
		// Setting MBTICK to 19 before each call makes that call reach 20 and make a random pick.
		// The loop stops once the clip matches; with 5 choices per band, missing one for 300 tries
		// is very unlikely.
		for (int tries = 0; clipData(boss) != clip && tries < 300; tries++) {
			boss.getPersistentData().m_128347_("MBTICK", 19);
			MBTICKProcedure.execute(world.level, boss);
		}
		// Fails the test if no pick in 300 tries produced the wanted clip.
		assertEquals(clip, clipData(boss));
		return boss;
	}

	@Test
	void a01HitsThePlayerEightBlocksAhead() {
		MechMonstrosityEntity boss = world.quietBoss(10);
		A01SETProcedure.execute(world.level, boss);
		// Nothing has landed after 31 ticks, and the hit arrives on tick 32, which pins the strike
		// to that exact tick.
		world.tick(31);
		assertEquals(0, world.hurts(world.player).size());
		world.tick(1);
		// One hit of 6, whose source entity is the boss.
		assertEquals(6, world.hurts(world.player).get(0).amount());
		assertSame(boss, world.hurts(world.player).get(0).source().m_7639_());
		assertEquals(1, world.played("mechmonstrosity:a01hit"));
		world.tick(33);
		// After 65 ticks in total MBTICK is back to 0, so the boss can pick again.
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void a02PinsThePlayerAndA021KeepsHittingWhileItsFlagHolds() {
		MechMonstrosityEntity boss = world.quietBoss(3);
		A02SETProcedure.execute(world.level, boss);
		world.tick(28);
		assertEquals(1, world.hurts(world.player).size());
		// The player's z stays at 0.5 after the first hit.
		assertEquals(0.5, world.player.m_20189_(), 1e-6);
		world.tick(33);
		assertEquals(0, data(boss, "MBA02HIT02"));
		assertEquals(6, world.hurts(world.player).size(), "A02, then A021 at 36, 41, 46, 51 and 56");
		world.tick(27);
		// Ticks 62 to 88 bring no new hurt, because MBA02HIT02 is already 0 and A021 has stopped.
		assertEquals(6, world.hurts(world.player).size());
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void a03FiresSevenShotsOwnedByTheBossThatExplode() {
		MechMonstrosityEntity boss = world.quietBoss(20);
		A03SETProcedure.execute(world.level, boss);
		world.tick(53);
		// Seven shots within 53 ticks, each with its own a03fire sound, means seven A03Procedure
		// calls.
		assertEquals(7, world.added(MBA03Entity.class).size());
		assertTrue(world.added(MBA03Entity.class).stream().allMatch(shot -> shot.m_37282_() == boss));
		assertEquals(7, world.played("mechmonstrosity:a03fire"));
		world.tick(61);
		// By tick 114 every shot is removed and each one has played one explosion.
		assertTrue(world.added(MBA03Entity.class).stream().allMatch(shot -> shot.m_213877_()));
		assertEquals(7, world.played("entity.generic.explode"));
	}

	@Test
	void a04HitLeadsToTheCombo() {
		MechMonstrosityEntity boss = world.quietBoss(3);
		A04SETProcedure.execute(world.level, boss);
		world.tick(29);
		// A hit at tick 29 gives MMM 1; the miss test below gets 3 at the same tick.
		assertEquals(1, mmm(boss));
		assertEquals(1, world.hurts(world.player).size());
		world.tick(1);
		// One tick later the clip has switched to A041.
		assertEquals("A041", boss.animationprocedure);
		world.tick(54);
		assertEquals(1, mmm(boss));
		world.tick(1);
		// MMM falls back to 0 on tick 85 exactly.
		assertEquals(0, mmm(boss));
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void a04MissGoesThroughMmm3And2() {
		MechMonstrosityEntity boss = world.quietBoss(15);
		A04SETProcedure.execute(world.level, boss);
		world.tick(29);
		// Miss path timing: MMM is 3 at tick 29, 2 at tick 40 and 0 at tick 62, with no hurt at
		// any point.
		assertEquals(3, mmm(boss));
		world.tick(11);
		assertEquals(2, mmm(boss));
		world.tick(22);
		assertEquals(0, mmm(boss));
		assertEquals(0, data(boss, "MBTICK"));
		assertEquals(0, world.hurts(world.player).size());
	}

	@Test
	void a05SendsTwoChargers() {
		pickUntilClip(9, 5);
		// Distance 9 falls in the 6 to 12 band, where clip 5 comes from A05, which sends two
		// MBA05Entity.
		assertEquals(2, world.added(MBA05Entity.class).size());
	}

	@Test
	void a06HitWithinItsChanceLeadsToTheSecondSweep() {
		MechMonstrosityEntity boss = world.quietBoss(3);
		// Math.random() is below 1, so a chance of 1 always passes and any hit leads to MMM 4.
		boss.getPersistentData().m_128347_("MODEA06GL", 1);
		A06SETProcedure.execute(world.level, boss);
		world.tick(19);
		// By tick 19 A06Procedure has run: one hurt and MMM 4.
		assertEquals(4, mmm(boss));
		assertEquals(1, world.hurts(world.player).size());
		world.tick(8);
		// Eight ticks later the second sweep is underway.
		assertEquals(7, mmm(boss));
		assertEquals("A061", boss.animationprocedure);
		world.tick(35);
		assertEquals(0, mmm(boss));
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void a06MissOrLostChanceEndsAfterMmm5And6() {
		for (int distance : new int[] {15, 3}) {
			// Each distance gets its own level, which shadows the field so the two runs share no
			// entities.
			MechWorld world = new MechWorld();
			MechMonstrosityEntity boss = world.quietBoss(distance);
			// Math.random() is never negative, so -1 always fails the roll. Distance 15 misses and
			// distance 3 hits but loses the roll, and both take the MMM 5, 6, 0 path.
			boss.getPersistentData().m_128347_("MODEA06GL", -1);
			A06SETProcedure.execute(world.level, boss);
			world.tick(19);
			assertEquals(5, mmm(boss));
			world.tick(13);
			assertEquals(6, mmm(boss));
			world.tick(20);
			assertEquals(0, mmm(boss));
			assertEquals(0, data(boss, "MBTICK"));
		}
	}

	@Test
	void a07LeapsBack() {
		MechMonstrosityEntity boss = world.quietBoss(5);
		world.tick(1);
		A07Procedure.execute(world.level, boss);
		world.tick(1);
		// One tick after A07 starts, EntityHIT is set and the z speed is -2.
		assertTrue(boss.getPersistentData().m_128471_("EntityHIT"));
		assertEquals(-2, boss.m_20184_().f_82481_, 1e-9);
		world.tick(11);
		// By 12 ticks after the start the boss has moved back and EntityHIT is cleared.
		assertTrue(boss.m_20189_() < 3, "moved back along -Z");
		assertFalse(boss.getPersistentData().m_128471_("EntityHIT"));
		world.tick(16);
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void a08ChargesThenHitsOnceTheTargetIsNear() {
		MechMonstrosityEntity boss = world.quietBoss(5);
		A08SETProcedure.execute(world.level, boss);
		// No hurt after 12 ticks; the single hit of 6 lands on tick 13.
		world.tick(12);
		assertEquals(0, world.hurts(world.player).size());
		world.tick(1);
		assertEquals(6, world.hurts(world.player).get(0).amount());
		world.tick(17);
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void a09LungesThroughTheTargetAndLaunchesIt() {
		MechMonstrosityEntity boss = world.quietBoss(10);
		// Turning the boss toward the player first points the lunge at it.
		MBLOOKProcedure.execute(world.level, boss);
		A09SETProcedure.execute(world.level, boss);
		world.tick(36);
		assertTrue(boss.m_20189_() < 3, "lunged about 12 blocks");
		// 7.2 damage, checked within 1e-4 for float rounding.
		assertEquals(7.2, world.hurts(world.player).get(0).amount(), 1e-4);
		// A vertical speed above 0.5 shows the player was launched.
		assertTrue(world.player.m_20184_().f_82480_ > 0.5);
		world.tick(22);
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void a10DrawsARingOfFireAndJoltsThePlayer() {
		pickUntilClip(4, 10);
		// The ring is made of 36 A_03FIRE particles.
		assertEquals(36, world.level.particles.stream().filter(p -> p.type() == MechmonstrosityModParticleTypes.A_03FIRE.get()).count());
		double y = world.player.m_20186_();
		world.tick(1);
		// One tick later the player is 0.45 lower, within 0.05.
		assertEquals(0.45, y - world.player.m_20186_(), 0.05, "jolted down once");
		// A non-zero pitch shows the view shake.
		assertTrue(world.player.m_146909_() != 0, "view shaken");
	}

	@Test
	void a12HitsTwice() {
		MechMonstrosityEntity boss = world.quietBoss(3);
		A12SETProcedure.execute(world.level, boss);
		world.tick(36);
		assertEquals(2, world.hurts(world.player).size());
		// Exactly two records of that particle type, one for each hit.
		assertEquals(2, world.level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123813_).count());
		world.tick(22);
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void a14SendsABarrageOfBouncersFor40Ticks() {
		MechMonstrosityEntity boss = world.quietBoss(15);
		A14SETProcedure.execute(world.level, boss);
		world.tick(43);
		// No bouncers appear in the first 43 ticks; the barrage fills the next 40.
		assertEquals(0, world.added(MBA14Entity.class).size());
		world.tick(40);
		int sent = world.added(MBA14Entity.class).size();
		// The count is random, so only a range is checked: 80 to 320 over 40 ticks means 2 to 8
		// per tick.
		assertTrue(sent >= 80 && sent <= 320, sent + " bouncers");
		world.tick(35);
		// Nothing more is sent in the 35 ticks that follow.
		assertEquals(sent, world.added(MBA14Entity.class).size());
		assertEquals(0, data(boss, "MBTICK"));
	}

	@Test
	void walkMovesAlongTheLookAndTurnsAtAWall() {
		MechMonstrosityEntity boss = world.quietBoss(15);
		WALKSETProcedure.execute(world.level, boss);
		world.tick(48);
		// After 48 ticks the boss's z is about 10.5, which is 5 blocks in from 15.5, within half a
		// block.
		assertEquals(15.5 - 5, boss.m_20189_(), 0.5);
		assertEquals(2, world.played("mechmonstrosity:walk"));
		assertEquals(0, data(boss, "MBTICK"));

		world.wall(8, 8);
		// The look's z is -1 before the wall and flips to +1 one tick after it appears.
		assertEquals(-1, boss.m_20154_().f_82481_, 1e-6);
		world.tick(1);
		assertEquals(1, boss.m_20154_().f_82481_, 1e-6);
	}
}
