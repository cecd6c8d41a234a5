// Stand-in for Minecraft's start, and the example: it starts the mod, then uses each Tools tab
// item twice in a server world beside a mob near and one far, and prints what happened.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

public class Main {
	public static void main(String[] args) throws Exception {
		Knot.invoke("main");
		Knot.invoke("client");
		for (class_1792 item : ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fill()) {
			class_1937 world = new class_1937(false);
			world.time = 1000;
			class_1657 player = new class_1657(world, new class_2338(0, 64, 0));
			class_1309 near = new class_1309(world, new class_2338(8, 64, 0));
			class_1309 far = new class_1309(world, new class_2338(40, 64, 0));
			player.hands[0] = item.method_7854();
			System.out.println("Tools tab: " + item.settings.key.id() + "; uses: " + item.method_7836(world, player, class_1268.field_5808)
				+ ", " + item.method_7836(world, player, class_1268.field_5808) + "; sounds: " + world.sounds);
			while (world.time < 1100) {
				world.tick();
			}
			System.out.println("Ticks run of 100: player " + player.ticks + ", near mob " + near.ticks + ", far mob " + far.ticks);
		}
	}
}
