// Stand-in of Forge (the host): loads the mods on the classpath. Each mod is found by its META-INF/mods.toml; every
// class beside it is scanned: the @Mod class is constructed with its own mod bus, @Mod.EventBusSubscriber classes are
// registered on the bus they name (client ones too: the stand-in plays a client as well), then registration, attribute
// creation and the client's registrations are fired.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.client.ClientModLoading;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	/** A modId under a [[mods]] header, before the next header. */
	private static final Pattern MOD_ID = Pattern.compile("^\\[\\[mods]]\\s*$(?:\\n(?!\\[).*)*?\\nmodId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
	private static final List<String> LOADED = new ArrayList<>();

	/** Loads every mod once; returns the ids of the mods loaded. */
	public static synchronized List<String> loadMods() {
		if (!LOADED.isEmpty())
			return LOADED;
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				List<Class<?>> classes = new ArrayList<>();
				for (String name : classNames(toml))
					classes.add(Class.forName(name, false, loader));
				Matcher modIds = MOD_ID.matcher(read(toml));
				while (modIds.find())
					load(modIds.group(1), classes);
			}
		} catch (IOException | ReflectiveOperationException | URISyntaxException e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
		if (LOADED.isEmpty())
			throw new IllegalStateException("No mod found: no META-INF/mods.toml on the classpath");
		return LOADED;
	}

	private static void load(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				type.getDeclaredConstructor().newInstance();
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		RegisterEvent.fireAll(modBus);
		modBus.post(new EntityAttributeCreationEvent());
		ClientModLoading.load(modBus);
		FMLJavaModLoadingContext.set(null);
		LOADED.add(modId);
	}

	private static String read(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The classes in the directory or jar that holds this mods.toml. */
	private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
		List<String> files = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				jar.stream().forEach(entry -> files.add(entry.getName()));
			}
		} else {
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			try (Stream<Path> walk = Files.walk(root)) {
				walk.forEach(path -> files.add(root.relativize(path).toString().replace('\\', '/')));
			}
		}
		List<String> names = new ArrayList<>();
		for (String file : files)
			if (file.endsWith(".class") && !file.equals("module-info.class"))
				names.add(file.substring(0, file.length() - ".class".length()).replace('/', '.'));
		return names;
	}
}
