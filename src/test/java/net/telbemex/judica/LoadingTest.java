/*
 * Checks what loading the mod registers. The first test reads sounds.json from the classpath and
 * requires each sound name in it to resolve in the sound registry. It then looks up the particles,
 * entity types, an attribute, the spawn egg and its tab. The second test checks the client side:
 * particle providers, the rocket model's baked parts and the entity renderers. The third spawns
 * the boss from its egg and checks its starting values. Each test first builds a MechWorld, whose
 * static block loads the mods once per run.
 */
package net.telbemex.judica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.telbemex.judica.client.model.ModelRocket;
import net.telbemex.judica.client.particle.A03fireParticle;
import net.telbemex.judica.client.particle.A20Particle;
import net.telbemex.judica.client.renderer.RocketRenderer;
import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.telbemex.judica.init.MechmonstrosityModEntities;
import net.telbemex.judica.init.MechmonstrosityModItems;
import net.telbemex.judica.init.MechmonstrosityModParticleTypes;
import net.telbemex.judica.init.MechmonstrosityModTabs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
	@Test
	void registersEverySoundAndEntryTheModNames() throws Exception {
		// Only the constructor is wanted here: it triggers MechWorld's static ModLoader.loadMods()
		// call, and the world itself is not used.
		new MechWorld();
		String sounds;
		try (InputStream in = getClass().getResourceAsStream("/assets/mechmonstrosity/sounds.json")) {
			sounds = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Matches each key whose value is an object, written as "name": {. The key must be
		// lowercase letters, digits or underscores, followed by exactly one space before the
		// brace, so a key laid out differently would not be counted.
		Matcher names = Pattern.compile("\"([a-z0-9_]+)\": \\{").matcher(sounds);
		int count = 0;
		// Each matched name must resolve to a sound whose location is the mod's namespace plus
		// that name.
		for (; names.find(); count++)
			assertEquals(new ResourceLocation("mechmonstrosity", names.group(1)),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mechmonstrosity:" + names.group(1))).getLocation());
		// 21 is the number of keys the pattern finds in sounds.json, so adding a sound to the file
		// means raising this number.
		assertEquals(21, count);
		// This is the vanilla sound that SummonedTest counts when rockets land.
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")));
		assertSame(MechmonstrosityModParticleTypes.A_03FIRE.get(), ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("mechmonstrosity:a_03fire")));
		assertSame(MechmonstrosityModParticleTypes.A_20.get(), ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("mechmonstrosity:a_20")));
		// The type id is passed as the failure message, so a missing registration names the type.
		for (String type : new String[] {"mech_monstrosity", "mech_monstrosity_02", "mba_05", "mba_14", "rocket", "mba_03"})
			assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mechmonstrosity", type)), type);
		assertSame(MechmonstrosityModAttributes.MMM.get(), ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("mechmonstrosity:mmm")));
		assertTrue(DefaultAttributes.hasSupplier(MechmonstrosityModEntities.ROCKET.get()));
		SpawnEggItem egg = (SpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("mechmonstrosity:mech_monstrosity_spawn_egg"));
		assertSame(MechmonstrosityModEntities.MECH_MONSTROSITY.get(), egg.getType());
		assertSame(MechmonstrosityModTabs.TAB_MECH_MONSTROSITY_ENTITY, egg.getItemCategory());
		// The stack that m_40787_ gives for the tab must hold the very same egg item instance.
		assertSame(egg, MechmonstrosityModTabs.TAB_MECH_MONSTROSITY_ENTITY.m_40787_().getItem());
	}

	@Test
	void makesTheClientRegistrations() {
		new MechWorld();
		Minecraft minecraft = Minecraft.m_91087_();
		ClientLevel client = new ClientLevel();
		// Creating through the particle engine only succeeds for types whose providers were
		// registered. The fire particle gets 0.1 as its sixth speed argument, the y speed.
		Particle fire = minecraft.particleEngine.createParticle(MechmonstrosityModParticleTypes.A_03FIRE.get(), client, 0, 0, 0, 0, 0.1, 0);
		assertInstanceOf(A03fireParticle.class, fire);
		assertInstanceOf(A20Particle.class, minecraft.particleEngine.createParticle(MechmonstrosityModParticleTypes.A_20.get(), client, 0, 0, 0, 0, 0, 0));
		// After 30 calls to m_5989_, the fire particle must have ended.
		for (int i = 0; i < 30; i++)
			fire.m_5989_();
		assertTrue(!fire.isAlive());

		// Baking fails with IllegalArgumentException unless the rocket layer was registered. Its
		// bone must hold cube_r1 through cube_r24, and asking for cube_r25 throws.
		ModelPart bone = minecraft.entityModels.m_171103_(ModelRocket.LAYER_LOCATION).m_171324_("bone");
		for (int i = 1; i <= 24; i++)
			assertNotNull(bone.m_171324_("cube_r" + i));
		assertThrows(NoSuchElementException.class, () -> bone.m_171324_("cube_r25"));

		RocketRenderer rocket = (RocketRenderer) minecraft.getEntityRenderers().get(MechmonstrosityModEntities.ROCKET.get());
		assertSame(ModelRocket.class, rocket.getModel().getClass());
		// m_5478_ is called with null, so the texture must come back without looking at the
		// entity.
		assertEquals(new ResourceLocation("mechmonstrosity:textures/entities/rocket.png"), rocket.m_5478_(null));
		assertInstanceOf(NoopRenderer.class, minecraft.getEntityRenderers().get(MechmonstrosityModEntities.MECH_MONSTROSITY.get()));
		// Six renderers in all: the rocket with its own model, and the boss with a NoopRenderer.
		assertEquals(6, minecraft.getEntityRenderers().size());
	}

	@Test
	void spawnEggSpawnsTheBossWithItsStartingValues() {
		MechWorld world = new MechWorld();
		// boss(10) uses the egg on the block at (0, -1, 10), so the boss stands on the block above
		// it, at z = 10.5.
		MechMonstrosityEntity boss = world.boss(10);
		assertEquals(10.5, boss.m_20189_());
		// These values are expected straight from the egg, before any tick runs: f_19793_ of 3,
		// three persistent keys, 600 health and 0 on the MMM attribute.
		assertEquals(3, boss.f_19793_);
		assertEquals(1, MechWorld.data(boss, "MBATAGAA"));
		assertEquals(12, MechWorld.data(boss, "MODEA06HIT"));
		assertEquals(0.5, MechWorld.data(boss, "MODEA06GL"));
		assertEquals(600, boss.m_21223_());
		assertEquals(0, MechWorld.mmm(boss));
		assertTrue(world.level.getEntities().contains(boss));
	}
}
