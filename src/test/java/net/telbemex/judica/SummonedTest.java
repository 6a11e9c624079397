/*
 * Spawns each summoned entity straight into a MechWorld next to its player and ticks the server.
 * Each test checks what the player takes (damage, push, armour wear) and the tick on which the
 * entity is removed. MechWorld reads back the hurts, sounds and added entities that its level
 * records. Armour pieces with low durability show whether a hit reached the armour. The two shot
 * tests give the shot a quiet boss as owner, so the boss's own attacks stay out of the counts.
 */
package net.telbemex.judica;

import static net.telbemex.judica.MechWorld.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.telbemex.judica.entity.MBA03Entity;
import net.telbemex.judica.entity.MBA05Entity;
import net.telbemex.judica.entity.MBA14Entity;
import net.telbemex.judica.entity.MechMonstrosity02Entity;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.entity.RocketEntity;
import net.telbemex.judica.init.MechmonstrosityModEntities;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** The entities the attacks summon, spawned by their type as the game spawns them. */
class SummonedTest {
	private final MechWorld world = new MechWorld();

	/** A piece of armour that the least wear breaks. */
	private ItemStack wornOut(EquipmentSlot slot) {
		ItemStack armour = new ItemStack(new Item(new Item.Properties().durability(1)));
		world.player.setItemSlot(slot, armour);
		return armour;
	}

	@Test
	void chargerDragsAndHurtsWhatItMeetsAndIsGoneAfter50Ticks() {
		// Despite its 300 durability, this chest piece is expected to be gone after the charger's
		// first tick.
		ItemStack chest = new ItemStack(new Item(new Item.Properties().durability(300)));
		world.player.setItemSlot(EquipmentSlot.CHEST, chest);
		// Yaw 180 faces -Z, so the charger starts 2 blocks in front of the player at z = 0.5 and
		// moves toward it.
		MBA05Entity charger = world.spawn(MechmonstrosityModEntities.MBA_05.get(), 0.5, 0, 2.5, 180);
		assertEquals(2, charger.f_19793_);
		world.tick(1);
		Level.Hurt hurt = world.hurts(world.player).get(0);
		assertSame(DamageSource.f_19318_, hurt.source());
		assertEquals(10, hurt.amount());
		assertTrue(chest.isEmpty(), "armour broken");
		world.tick(5);
		assertTrue(world.player.m_20189_() < -5, "carried along");
		// The charger is removed on exactly its 50th tick: it is still present after 1 + 5 + 43 =
		// 49 ticks and gone after the next.
		world.tick(43);
		assertFalse(charger.m_213877_());
		world.tick(1);
		assertTrue(charger.m_213877_());

		world.wall(-30, 3);
		// Spawned one block from a wall at z = -30 and facing it, the charger must be removed on
		// its first tick.
		MBA05Entity blocked = world.spawn(MechmonstrosityModEntities.MBA_05.get(), 0.5, 0, -29, 180);
		world.tick(1);
		assertTrue(blocked.m_213877_(), "removed at a wall");
	}

	@Test
	void bouncerHitsWhatItTouchesTurnsAtWallsAndLasts75Ticks() {
		MBA14Entity bouncer = world.spawn(MechmonstrosityModEntities.MBA_14.get(), 0.5, 0, 1, 0);
		// MBA14SUM holds the bouncer's speed, expected in the range [1.5, 2.5).
		double speed = data(bouncer, "MBA14SUM");
		assertTrue(speed >= 1.5 && speed < 2.5);
		world.tick(1);
		assertEquals(2, world.hurts(world.player).get(0).amount());
		assertTrue(world.player.m_20184_().f_82480_ < -0.5, "pushed down");
		// One tick moves the bouncer its speed along +Z; for example, a speed of 1.8 puts it at 1
		// + 1.8 = 2.8.
		assertEquals(1 + speed, bouncer.m_20189_(), 1e-6);

		world.wall(6, 2);
		world.tick(3);
		assertTrue(bouncer.m_20154_().f_82481_ < 0, "turned back from the wall");
		// The bouncer lasts 75 ticks: it is still present after 1 + 3 + 70 = 74 and removed after
		// the 75th.
		world.tick(70);
		assertFalse(bouncer.m_213877_());
		world.tick(1);
		assertTrue(bouncer.m_213877_());
	}

	@Test
	void rocketFallsAtItsOwnSpeedAndBlowsUpOnLanding() {
		ItemStack boots = wornOut(EquipmentSlot.FEET);
		RocketEntity rocket = world.spawn(MechmonstrosityModEntities.ROCKET.get(), 0.5, 12, 0.5, 0);
		RocketEntity other = world.spawn(MechmonstrosityModEntities.ROCKET.get(), 20.5, 12, 0.5, 0);
		// ROCKETy is the fall per tick, expected in [-1, -0.75). The two rockets must get
		// different values.
		double fall = data(rocket, "ROCKETy");
		assertTrue(fall >= -1 && fall < -0.75);
		assertNotEquals(fall, data(other, "ROCKETy"));
		world.tick(1);
		// For example, a ROCKETy of -0.9 leaves the rocket at y = 11.1 after one tick.
		assertEquals(12 + fall, rocket.m_20186_(), 1e-6);
		// Even at the slowest fall of -0.75, 21 ticks cover 15.75 blocks, more than the 12 to the
		// ground, so the rocket must have landed and been removed.
		world.tick(20);
		assertTrue(rocket.m_213877_());
		double amount = world.hurts(world.player).get(0).amount();
		assertTrue(amount >= 1 && amount <= 3);
		assertSame(rocket, world.hurts(world.player).get(0).source().m_7639_());
		// The explosion sound is expected twice by now, with both rockets spawned at y = 12.
		assertEquals(2, world.played("entity.dragon_fireball.explode"));
		assertTrue(boots.isEmpty(), "armour worn");
	}

	@Test
	void blastStrikesAfter22TicksAndIsRemovedAt32() {
		MechMonstrosity02Entity blast = world.spawn(MechmonstrosityModEntities.MECH_MONSTROSITY_02.get(), 0.5, 0, 4.5, 0);
		// Through tick 21 only the a10hit02 sound has played and nothing has been hurt.
		world.tick(21);
		assertEquals(1, world.played("mechmonstrosity:a10hit02"));
		assertEquals(0, world.hurts(world.player).size());
		// On tick 22 the hit lands for 30 and leaves the player moving up faster than 0.5.
		world.tick(1);
		assertEquals(30, world.hurts(world.player).get(0).amount());
		assertTrue(world.player.m_20184_().f_82480_ > 0.5);
		// Removed on tick 32: still present after 31 ticks, gone after 32.
		world.tick(9);
		assertFalse(blast.m_213877_());
		world.tick(1);
		assertTrue(blast.m_213877_());
	}

	private MBA03Entity shot(MechMonstrosityEntity owner, double x, double y, double z) {
		// Built by constructor instead of type.spawn, so that m_5602_ gets the owner and m_6034_
		// the position before m_7967_ adds the shot to the level.
		MBA03Entity shot = new MBA03Entity(MechmonstrosityModEntities.MBA_03.get(), world.level);
		shot.m_5602_(owner);
		shot.m_6034_(x, y, z);
		world.level.m_7967_(shot);
		return shot;
	}

	@Test
	void shotHomesOnlyOnAMarkedTargetInTheAirDuringTicks3To7() {
		MechMonstrosityEntity boss = world.quietBoss(30);
		// The player and the shot both start at y = 30, in the air and 10 blocks apart along Z.
		world.player.m_6021_(0.5, 30, 0.5);
		MBA03Entity shot = shot(boss, 0.5, 30, 10.5);
		// For four ticks the player has no MBTarget mark, so the shot gains no Z motion.
		world.tick(4);
		assertEquals(0, shot.m_20184_().f_82481_, 1e-9);
		// With MBTarget set, the fifth tick must give the shot a Z speed beyond -0.45, toward the
		// player.
		world.player.getPersistentData().m_128347_("MBTarget", 300);
		world.tick(1);
		Vec3 motion = shot.m_20184_();
		assertTrue(motion.f_82481_ < -0.45, "steered at the player");
		// Five ticks later the shot is past tick 7, and its Z speed must have risen above the
		// steered value.
		world.tick(5);
		assertTrue(shot.m_20184_().f_82481_ > motion.f_82481_, "no longer steered after tick 7");
	}

	@Test
	void shotExplodesAfter40To60TicksHurtingForItsOwner() {
		MechMonstrosityEntity boss = world.quietBoss(30);
		ItemStack helmet = wornOut(EquipmentSlot.HEAD);
		// The shot starts one block from the player on Z.
		MBA03Entity shot = shot(boss, 0.5, 0, 1.5);
		// Still present after 40 ticks, removed by tick 61.
		world.tick(40);
		assertFalse(shot.m_213877_());
		world.tick(21);
		assertTrue(shot.m_213877_());
		Level.Hurt hurt = world.hurts(world.player).get(0);
		// The blast must hurt for 7 to 10, with m_7639_ of the source being the boss, not the
		// shot.
		assertTrue(hurt.amount() >= 7 && hurt.amount() <= 10);
		assertSame(boss, hurt.source().m_7639_());
		assertEquals(1, world.played("entity.generic.explode"));
		assertTrue(helmet.isEmpty(), "armour worn");
	}
}
