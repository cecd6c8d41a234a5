// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final boolean field_9236;
	public long time;
	public final List<class_1309> entities = new ArrayList<>();
	public final List<class_2960> sounds = new ArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public long method_8510() {
		return time;
	}

	public List<class_1657> method_18456() {
		return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
	}

	/**
	 * Only records the id; Minecraft plays it to nearby players.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_2960 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	public void tick() {
		entities.forEach(class_1309::tick);
		time++;
	}
}
