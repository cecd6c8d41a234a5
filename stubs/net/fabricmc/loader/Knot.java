// Stand-in for Fabric Loader. As the JVM's system class loader it defines the game's, Fabric API's
// and the mod's classes itself, and it invokes the entrypoints that fabric.mod.json names.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public class Knot extends ClassLoader {
	private static JsonObject mod;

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
				byte[] b = bytes(name);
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

	/**
	 * Runs at the first class defined here, once the JVM has made this the system class loader.
	 */
	private static void start() {
		if (mod == null) {
			mod = new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		}
	}

	/**
	 * Invokes the entrypoints of one kind, "main" or "client".
	 */
	public static void invoke(String kind) throws ReflectiveOperationException {
		for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
			Object entrypoint = Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
			if (entrypoint instanceof ModInitializer main) {
				main.onInitialize();
			} else {
				((ClientModInitializer) entrypoint).onInitializeClient();
			}
		}
	}
}
