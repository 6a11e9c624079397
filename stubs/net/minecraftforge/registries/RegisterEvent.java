// Stand-in of Forge (the host): fired on the mod bus once for each registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
	private final IForgeRegistry<?> registry;

	public RegisterEvent(IForgeRegistry<?> registry) {
		this.registry = registry;
	}

	/**
	 * Forge may return null here; this stub never does.
	 */
	public IForgeRegistry<?> getForgeRegistry() {
		return registry;
	}

	/** Fires registration for every registry, in order, on the given bus. */
	public static void fireAll(net.minecraftforge.eventbus.api.IEventBus bus) {
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			bus.post(new RegisterEvent(registry));
	}
}
