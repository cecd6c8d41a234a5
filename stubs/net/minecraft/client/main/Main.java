// Stand-in for Minecraft's start, and the example: each Tools tab item used in a server world.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

public class Main {
	/**
	 * Ignores args and runs no game, unlike Minecraft's Main, which starts the client.
	 */
	public static void main(String[] args) throws Exception {
		Knot.invoke("main");
		Knot.invoke("client");
		for (class_1792 item : ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fill()) {
			var world = new class_1937(false);
			world.time = 1000;
			var player = new class_1657(world, new class_2338(0, 64, 0));
			var near = new class_1309(world, new class_2338(8, 64, 0));
			var far = new class_1309(world, new class_2338(40, 64, 0));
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
