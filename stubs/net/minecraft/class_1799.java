// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	private final class_1792 item;
	private final Map<class_9331<?>, Object> components = new HashMap<>();
	public int damage;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	public <T> T method_58695(class_9331<T> type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	public <T> void method_57379(class_9331<T> type, T value) {
		components.put(type, value);
	}

	/**
	 * Only adds; Minecraft also breaks the stack at its damage limit.
	 */
	public void method_7970(int amount, class_1309 entity, class_1268 slot) {
		damage += amount;
	}
}
