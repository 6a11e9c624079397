/*
 * Checks the boss's standing rules in a MechWorld level: which attacks it may start at each
 * distance, losing and regaining its target, how the clip follows the DATA and MMM attributes, its
 * damage multiplier, the cap on health loss, and how it reacts when hurt. Every test builds its
 * own MechWorld, so each case starts from a fresh level.
 */
package net.telbemex.judica;

import static net.telbemex.judica.MechWorld.clipData;
import static net.telbemex.judica.MechWorld.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.telbemex.judica.procedures.MBATAGProcedure;
import net.telbemex.judica.procedures.MBHPProcedure;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

class BossTest {
	/** The clip values the boss's attacks set while it starts an attack from that far from its target. */
	private static Set<Double> attackStartedAt(int distance) {
		MechWorld world = new MechWorld();
		MechMonstrosityEntity boss = world.quietBoss(distance);
		// MBTICK 19 makes the first tick reach 20 and start one attack.
		boss.getPersistentData().m_128347_("MBTICK", 19);
		Set<Double> seen = new HashSet<>();
		// Fourteen ticks are enough to see the attack's clip, and keeping MBTICK above 19 ensures
		// only that one pick is sampled.
		for (int i = 0; i < 14; i++) {
			world.tick(1);
			seen.add(clipData(boss));
			assertTrue(data(boss, "MBTICK") > 19, "the attack clears MBTICK only when it ends");
		}
		// Dropping 0.0 leaves only non-zero clips.
		seen.remove(0.0);
		return seen;
	}

	@Test
	void picksAnAttackThatSuitsTheDistanceWhenMbtickReaches20() {
		// The sets follow MBTICKProcedure's bands: within 6 blocks clips 2, 4, 6, 7 and 10; from 6
		// to 12 clips 1, 5, 8, 9 and 12; beyond 12 clips 3, 14 and 15. Each call samples just one
		// random pick, so only the subset is checked.
		assertTrue(Set.of(2.0, 4.0, 6.0, 7.0, 10.0).containsAll(attackStartedAt(3)));
		assertTrue(Set.of(1.0, 5.0, 8.0, 9.0, 12.0).containsAll(attackStartedAt(9)));
		assertTrue(Set.of(3.0, 14.0, 15.0).containsAll(attackStartedAt(20)));
		// containsAll passes on an empty set, so this line ensures that an attack really did
		// start.
		assertFalse(attackStartedAt(3).isEmpty());
	}

	@Test
	void withoutALiveTargetMbtickGoesBackToZero() {
		MechWorld world = new MechWorld();
		// With the player in creative the boss has no target, so MBTICK reaches 19 and then resets
		// to 0 on tick 20.
		world.player.f_8941_.changeGameModeForPlayer(GameType.CREATIVE);
		MechMonstrosityEntity boss = world.boss(5);
		world.tick(19);
		assertEquals(19, data(boss, "MBTICK"));
		world.tick(1);
		assertEquals(0, data(boss, "MBTICK"));
		assertEquals(null, boss.m_5448_());
		// Back in survival, the boss takes the player as its target within one tick.
		world.player.f_8941_.changeGameModeForPlayer(GameType.SURVIVAL);
		world.tick(1);
		assertEquals(world.player, boss.m_5448_());
	}

	@Test
	void clipFollowsDataAndMmmAndA04LoopsUntilA041() {
		MechWorld world = new MechWorld();
		MechMonstrosityEntity boss = world.quietBoss(10);
		var data = boss.m_21051_(MechmonstrosityModAttributes.MECHMONSTROSITYDATA.get());
		var mmm = boss.m_21051_(MechmonstrosityModAttributes.MMM.get());
		// DATA 15 gives the walk clip.
		data.m_22100_(15);
		world.tick(1);
		assertEquals("walk", boss.animationprocedure);
		// DATA 1 holds clip A01 for all 5 ticks.
		data.m_22100_(1);
		for (int i = 0; i < 5; i++) {
			world.tick(1);
			assertEquals("A01", boss.animationprocedure, "tick " + i);
		}
		// DATA back at 0 gives empty.
		data.m_22100_(0);
		world.tick(1);
		assertEquals("empty", boss.animationprocedure);
		// DATA 4 for a single tick is enough: five ticks after DATA returns to 0 the clip is still
		// A04.
		data.m_22100_(4);
		world.tick(1);
		data.m_22100_(0);
		world.tick(5);
		assertEquals("A04", boss.animationprocedure);
		// MMM 1 moves A04 on to A041, and with A04 set again and MMM 2 the clip becomes idle.
		mmm.m_22100_(1);
		world.tick(1);
		assertEquals("A041", boss.animationprocedure);
		boss.setAnimation("A04");
		mmm.m_22100_(2);
		world.tick(1);
		assertEquals("idle", boss.animationprocedure);
	}

	@Test
	void damageMultiplierFollowsTheHealthGapWithinItsClamp() {
		MechWorld world = new MechWorld();
		MechMonstrosityEntity boss = world.quietBoss(10);
		boss.getPersistentData().m_128347_("MBATAGAA", 0); // nothing stored, as for a boss added without its spawn setup
		// Each row holds the player's health fraction of 1000, the boss's fraction of 600, and the
		// expected MBATAGAA. The results stay between 0.2 and 2.5; for example, player 0.9 with
		// boss 0.05 gives the 2.5 top.
		double[][] cases = {{1, 1, 1}, {1, 0.35, 2}, {1, 0.95, 1}, {0.95, 0.5, 1.7}, {0.9, 0.05, 2.5}, {0.75, 1, 0.7}, {0.2, 0.95, 0.2}};
		for (double[] c : cases) {
			world.player.m_21153_((float) (c[0] * 1000));
			boss.m_21153_((float) (c[1] * 600));
			// MBATAGAATICK is set to 10 before every call, so each row starts from the same state.
			boss.getPersistentData().m_128347_("MBATAGAATICK", 10);
			MBATAGProcedure.execute(world.level, boss);
			assertEquals(c[2], data(boss, "MBATAGAA"), 1e-9, "player " + c[0] + ", boss " + c[1]);
		}
	}

	@Test
	void healthDropsAtMost20BelowTheLastRecord() {
		MechWorld world = new MechWorld();
		MechMonstrosityEntity boss = world.quietBoss(10);
		// The first call records 600 as the last health.
		boss.getPersistentData().m_128347_("MBHPTICK", 35);
		MBHPProcedure.execute(boss);
		// A drop to 500 is lifted back to 580, which is 20 below the record.
		boss.m_21153_(500);
		MBHPProcedure.execute(boss);
		assertEquals(580, boss.m_21223_());
		// Once 570 is recorded after 35 ticks, the floor becomes 570 − 20 = 560.
		boss.m_21153_(570);
		world.tick(35);
		assertTrue(boss.m_21223_() >= 560, "recorded again after 35 ticks");
	}

	@Test
	void hurtByAnEntityMarksItAndSlamsTheBossDownWhenClose() {
		MechWorld world = new MechWorld();
		MechMonstrosityEntity boss = world.quietBoss(2);
		world.tick(1);
		assertTrue(boss.m_6469_(new EntityDamageSource("player", world.player), 1));
		// Hurting the boss marks the attacker with MBTarget 300.
		assertEquals(300, data(world.player, "MBTarget"));
		// With the attacker 2 blocks away the boss is driven down at a speed below -4.
		assertTrue(boss.m_20184_().f_82480_ < -4, "pushed down");
		assertEquals(0, data(world.player, "MBENTITYHIT03"));

		// At z 5.5 the boss is not pushed and sets no MBENTITYHIT03. Clearing f_19802_ before each
		// hit lets the next hit count.
		boss.m_6021_(0.5, 0, 5.5);
		boss.f_19802_ = 0;
		boss.m_20256_(Vec3.ZERO);
		boss.m_6469_(new EntityDamageSource("player", world.player), 1);
		assertEquals(0, boss.m_20184_().f_82480_);
		assertEquals(0, data(world.player, "MBENTITYHIT03"));

		// At z 9.5 the attacker gets MBENTITYHIT03 2, and a generic hit of 1 leaves health at 596.
		boss.m_6021_(0.5, 0, 9.5);
		boss.f_19802_ = 0;
		boss.m_6469_(new EntityDamageSource("player", world.player), 1);
		assertEquals(2, data(world.player, "MBENTITYHIT03"));
		boss.f_19802_ = 0;
		boss.m_6469_(DamageSource.f_19318_, 1);
		assertEquals(599 - 3, boss.m_21223_(), 1e-4);
	}

	@Test
	void hurtTurnsArrowsNearTheBossAlongItsLook() {
		MechWorld world = new MechWorld();
		MechMonstrosityEntity boss = world.quietBoss(10);
		// Only the arrow at z 7.5 near the boss is turned.
		Arrow near = new Arrow(world.level, 0.5, 2, 7.5);
		Arrow far = new Arrow(world.level, 0.5, 2, 20);
		world.level.m_7967_(near);
		world.level.m_7967_(far);
		near.m_20256_(new Vec3(0, 0, 1));
		far.m_20256_(new Vec3(0, 0, 1));
		boss.m_6469_(DamageSource.f_19318_, 1);
		// The near arrow's velocity becomes 0.9 along z and 0 along x, while the far arrow keeps
		// its 1.
		assertEquals(0.9, near.m_20184_().f_82481_, 1e-9);
		assertEquals(0, near.m_20184_().f_82479_, 1e-9);
		assertEquals(1, far.m_20184_().f_82481_);
	}
}
