/*
 * Boots the mod through its entrypoints and checks its item: the registry entry and Tools tab, a
 * 200-tick cooldown and stored effect on the server, no change on the client, and a 600-tick
 * slowdown for entities near the use position.
 */
package bralanex;

import static bralanex.QuantumChronometer.*;
import static net.minecraft.class_1269.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QuantumChronometerTest {
	static class_1792 item;
	class_1937 world = new class_1937(false);
	class_1657 player = new class_1657(world, new class_2338(1, 2, 3));
	/**
	 * JUnit builds a new instance per test after start(), so item is set and each test gets a
	 * fresh world, player and main-hand stack.
	 */
	class_1799 stack = player.hands[0] = item.method_7854();

	@BeforeAll
	static void start() throws Exception {
		// Knot read fabric.mod.json when it defined this bralanex class, which invoke needs.
		Knot.invoke("main");
		Knot.invoke("client");
		item = QuantumChronometer_ITEM;
	}

	class_1269 use(long time) {
		world.time = time;
		return item.method_7836(world, player, class_1268.field_5808);
	}

	@Test
	void startRegistersTheItemInTheToolsTab() {
		assertSame(item, class_7923.field_41178.get(class_2960.method_60655(MOD_ID, "bralanex")));
		assertEquals(List.of(item), ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fill());
		assertEquals(List.of(1, 100), List.of(item.settings.maxCount, item.settings.maxDamage));
		assertTrue(item.method_7886(stack) && stack.method_31574(item));
	}

	@Test
	void serverUseWaitsOutTheCooldownAndStoresTheEffect() {
		assertEquals(field_5812, use(0));
		assertEquals(600L, stack.method_58695(EFFECT_END_COMPONENT, 0L));
		assertEquals(player.method_24515(), stack.method_58695(PLAYER_POS_COMPONENT, null));
		assertEquals(List.of(1, 1), List.of(stack.damage, world.sounds.size()));
		// The first use was at 0, so 199 is inside the cooldown and 200 is the first time allowed.
		assertEquals(List.of(field_5814, field_5812), List.of(use(199), use(200)));
	}

	@Test
	void clientUseLeavesTheStackUntouched() {
		world = new class_1937(true);
		assertEquals(field_5812, use(1000));
		assertEquals(0, stack.damage);
		assertNull(stack.method_58695(LAST_USE_COMPONENT, null));
	}

	@Test
	void timeSlowsWithin16BlocksOfTheUseUntilTheEffectEnds() {
		// This entity is 15 blocks from the use and far is 16, so a distance of exactly 16 is out
		// of range.
		var near = new class_1309(world, new class_2338(1, 2, 18));
		var far = new class_1309(world, new class_2338(1, 2, 19));
		use(1000);
		while (world.time < 1604) {
			world.tick();
		}
		// 600 slowed ticks, then 4
		assertEquals(List.of(604, 154, 604), List.of(player.ticks, near.ticks, far.ticks));
	}
}
