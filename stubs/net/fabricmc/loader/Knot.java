// Stand-in for Fabric Loader. As the JVM's system class loader it defines the game's, Fabric API's
// and the mod's classes itself, through Mixin, and it invokes the entrypoints in fabric.mod.json.
package net.fabricmc.loader;

import java.io.*;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Knot extends ClassLoader {
	private static JsonObject mod;
	private static IMixinTransformer transformer;
	private static IConsumer<Phase> phases;

	public Knot(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|bralanex)\\..*")) {
			return super.loadClass(name, resolve);
		}
		Class<?> c = findLoadedClass(name);
		try {
			if (c == null) {
				start();
				byte[] b = transformer.transformClassBytes(name, name, bytes(name));
				c = defineClass(name, b, 0, b.length);
			}
			return c;
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	static byte[] bytes(String name) throws IOException {
		return getSystemResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
	}

	// At the first class defined here: the JVM has made this its system class loader by then.
	private static void start() {
		if (mod == null) {
			mod = new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
			System.setProperty("mixin.service", Service.class.getName());
			MixinBootstrap.init();
			// Only this one fabric.mod.json on the class path is read, whereas Fabric Loader reads
			// one from each mod.
			for (JsonElement config : mod.getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
			phases.accept(Phase.DEFAULT);
		}
	}

	// Invokes the entrypoints of one kind, "main" or "client".
	public static void invoke(String kind) throws ReflectiveOperationException {
		// Entries are class names built with a no-argument constructor, and whatever the kind, an
		// entry that is not a ModInitializer runs as a ClientModInitializer; Fabric Loader also
		// takes method and field references and checks each against its kind's interface.
		for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
			Object entrypoint = Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
			if (entrypoint instanceof ModInitializer main) {
				main.onInitialize();
			} else {
				((ClientModInitializer) entrypoint).onInitializeClient();
			}
		}
	}

	// Mixin's service: class bytes from the class path, and global properties.
	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

		record Key(String name) implements IPropertyKey {
		}

		@Override
		public String getName() {
			return "Knot";
		}

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) {
				transformer = factory.createTransformer();
			}
		}

		@Override
		public void wire(Phase phase, IConsumer<Phase> consumer) {
			phases = consumer;
		}

		@Override
		public IClassProvider getClassProvider() {
			return null;
		}

		@Override
		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		@Override
		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		@Override
		public IClassTracker getClassTracker() {
			return null;
		}

		@Override
		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		@Override
		public Collection<String> getPlatformAgents() {
			return List.of();
		}

		@Override
		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		@Override
		public InputStream getResourceAsStream(String name) {
			return getSystemResourceAsStream(name);
		}

		@Override
		public ClassNode getClassNode(String name) throws IOException {
			return getClassNode(name, true, 0);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
			return getClassNode(name, runTransformers, 0);
		}

		/**
		 * runTransformers is ignored, so the node always comes from the plain class-path bytes;
		 * Fabric Loader's service can return transformed ones.
		 */
		@Override
		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
			ClassNode node = new ClassNode();
			new ClassReader(bytes(name)).accept(node, readerFlags);
			return node;
		}

		@Override
		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@Override
		public <T> T getProperty(IPropertyKey key) {
			return (T) PROPERTIES.get(key);
		}

		@Override
		public void setProperty(IPropertyKey key, Object value) {
			PROPERTIES.put(key, value);
		}

		@Override
		public <T> T getProperty(IPropertyKey key, T fallback) {
			return (T) PROPERTIES.getOrDefault(key, fallback);
		}

		@Override
		public String getPropertyString(IPropertyKey key, String fallback) {
			return Objects.toString(PROPERTIES.get(key), fallback);
		}
	}
}
