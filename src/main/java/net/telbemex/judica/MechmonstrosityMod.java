package net.telbemex.judica;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.telbemex.judica.init.MechmonstrosityModAttributes;
import net.telbemex.judica.init.MechmonstrosityModEntities;
import net.telbemex.judica.init.MechmonstrosityModItems;
import net.telbemex.judica.init.MechmonstrosityModParticleTypes;
import net.telbemex.judica.init.MechmonstrosityModSounds;
import net.telbemex.judica.init.MechmonstrosityModTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Registered on the Forge bus in the constructor so that tick(...) receives server ticks. The
 * registries below are on the mod bus instead.
 */
@Mod("mechmonstrosity")
public class MechmonstrosityMod {
	public static final String MODID = "mechmonstrosity";

	public MechmonstrosityMod() {
		MinecraftForge.EVENT_BUS.register(this);
		// The tab must exist before the spawn egg that names it is built.
		MechmonstrosityModTabs.load();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MechmonstrosityModSounds.REGISTRY.register(bus);
		MechmonstrosityModAttributes.REGISTRY.register(bus);
		MechmonstrosityModEntities.REGISTRY.register(bus);
		MechmonstrosityModItems.REGISTRY.register(bus);
		MechmonstrosityModParticleTypes.REGISTRY.register(bus);
	}

	/**
	 * Actions run only after forEach ends. Work queued by a running action is therefore not
	 * counted down until the next tick.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action at the end of the tick that is the given number of server ticks away, counting the current one; work
	 * queued by a running action counts from the next tick, and equal delays run in the order queued.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// A tick of 0 or less is counted past zero on the first pass and never equals 0, so that
		// action never runs and stays queued.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase counts, so each server tick lowers every delay once.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				// Example: queued with 3, the value goes 2, 1, 0 over three ticks and the action
				// runs at the end of the third.
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Entries are removed before any action runs, so an action that queues itself again is
			// not removed along with its old entry.
			workQueue.removeAll(actions);
			actions.forEach(e -> e.getKey().run());
		}
	}
}
