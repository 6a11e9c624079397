/*
 * Declares the mod's sound events through one deferred register under the namespace
 * mechmonstrosity, so each entry is created lazily and exists only after REGISTRY is attached to
 * the mod event bus. Other code reaches these sounds either through the RegistryObject fields or
 * by looking up the same id string in ForgeRegistries.SOUND_EVENTS, as A01SETProcedure does with
 * mechmonstrosity:a01fire.
 */
package net.telbemex.judica.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MechmonstrosityModSounds {
	/**
	 * Every entry below shares this register, so its namespace must equal the one hard-coded in
	 * each ResourceLocation, or the registry name and the sound's own location would differ.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"mechmonstrosity");
	/**
	 * The name given to register and the path of the ResourceLocation are kept identical, and the
	 * sound can only be heard if the mod's sounds.json defines a key with that path.
	 */
	public static final RegistryObject<SoundEvent> A11HIT = REGISTRY.register("a11hit",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a11hit")));
	public static final RegistryObject<SoundEvent> A11HIT02 = REGISTRY.register("a11hit02",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a11hit02")));
	public static final RegistryObject<SoundEvent> A11FIRE = REGISTRY.register("a11fire",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a11fire")));
	public static final RegistryObject<SoundEvent> WALK = REGISTRY.register("walk",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "walk")));
	public static final RegistryObject<SoundEvent> MBHIT = REGISTRY.register("mbhit",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "mbhit")));
	public static final RegistryObject<SoundEvent> A13HIT = REGISTRY.register("a13hit",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a13hit")));
	public static final RegistryObject<SoundEvent> A12FIRE = REGISTRY.register("a12fire",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a12fire")));
	public static final RegistryObject<SoundEvent> A10HIT = REGISTRY.register("a10hit",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a10hit")));
	public static final RegistryObject<SoundEvent> A10HIT02 = REGISTRY.register("a10hit02",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a10hit02")));
	/**
	 * This id is also looked up by string elsewhere, so renaming a01fire here breaks the lookup in
	 * A01SETProcedure without any compile error.
	 */
	public static final RegistryObject<SoundEvent> A01FIRE = REGISTRY.register("a01fire",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a01fire")));
	/**
	 * The "keep" entries are registered alongside the fire and hit sounds; no procedure
	 * plays them.
	 */
	public static final RegistryObject<SoundEvent> A10KEEP = REGISTRY.register("a10keep",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a10keep")));
	public static final RegistryObject<SoundEvent> A01HIT = REGISTRY.register("a01hit",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a01hit")));
	/**
	 * Entries ending in 02 are separate events with their own ids rather than variants of the base
	 * sound, and each needs its own sounds.json key.
	 */
	public static final RegistryObject<SoundEvent> A01HIT02 = REGISTRY.register("a01hit02",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a01hit02")));
	public static final RegistryObject<SoundEvent> A09FIRE = REGISTRY.register("a09fire",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a09fire")));
	public static final RegistryObject<SoundEvent> A09HIT = REGISTRY.register("a09hit",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a09hit")));
	public static final RegistryObject<SoundEvent> A07FIRE = REGISTRY.register("a07fire",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a07fire")));
	public static final RegistryObject<SoundEvent> A07FIRE02 = REGISTRY.register("a07fire02",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a07fire02")));
	public static final RegistryObject<SoundEvent> A05KEEP = REGISTRY.register("a05keep",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a05keep")));
	public static final RegistryObject<SoundEvent> A09HIT02 = REGISTRY.register("a09hit02",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a09hit02")));
	/**
	 * Adding a sound means another register call with a unique path, because DeferredRegister
	 * rejects a duplicate name at registration.
	 */
	public static final RegistryObject<SoundEvent> A03FIRE = REGISTRY.register("a03fire",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a03fire")));
	public static final RegistryObject<SoundEvent> A03FIRE02 = REGISTRY.register("a03fire02",
			() -> new SoundEvent(new ResourceLocation("mechmonstrosity", "a03fire02")));
}
