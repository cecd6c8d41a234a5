/*
 * Sets up the mod's shared pieces: a logger named by MOD_ID, three data components (a last-use
 * tick, an effect-end tick and a block position), and the single chronometer item. The components
 * are registered in static initializers, so they exist as soon as the class loads, before
 * onInitialize runs. QuantumChronometerItem reads and writes them on each stack. onInitialize
 * builds the item through registerItem, stores it in QuantumChronometer_ITEM, and then adds it to
 * an item group through a Fabric ItemGroupEvents callback that reads that field later.
 */
package bralanex;

import com.mojang.serialization.Codec;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9331;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import bralanex.item.QuantumChronometerItem;

public class QuantumChronometer implements ModInitializer {
	/**
	 * MOD_ID is both the logger name and the namespace of every identifier registered here, so
	 * changing it changes the saved ids of the components and the item.
	 */
	public static final String MOD_ID = "quantum-chronometer-pk5f7bvw";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * This stays null until onInitialize assigns it; isTimeSlowActive compares stacks against it,
	 * so it must be set before any stack is checked.
	 */
	public static class_1792 QuantumChronometer_ITEM;

	// Component to store last use time on ItemStack
	public static final class_9331<Long> LAST_USE_COMPONENT = class_2378.method_10230(
		class_7923.field_49658,
		class_2960.method_60655(MOD_ID, "last_use"),
		class_9331.<Long>method_57873()
			.method_57881(Codec.LONG)
			.method_57880()
	);

	// Component to store effect end time on ItemStack
	public static final class_9331<Long> EFFECT_END_COMPONENT = class_2378.method_10230(
		class_7923.field_49658,
		class_2960.method_60655(MOD_ID, "effect_end"),
		class_9331.<Long>method_57873()
			.method_57881(Codec.LONG)
			.method_57880()
	);

	// Component to store player position on ItemStack
	public static final class_9331<class_2338> PLAYER_POS_COMPONENT = class_2378.method_10230(
		class_7923.field_49658,
		class_2960.method_60655(MOD_ID, "player_pos"),
		class_9331.<class_2338>method_57873()
			.method_57881(class_2338.field_25064)
			.method_57880()
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Quantum Chronometer Mod!");

		// Register Item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "bralanex");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// The settings already carry the key, and registerItem attaches it again before the
		// factory wraps them in a QuantumChronometerItem, whose constructor also applies
		// MAX_DURABILITY.
		QuantumChronometer_ITEM = registerItem(itemKey, settings -> new QuantumChronometerItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add to Tools group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			// This runs when the tools group's entries are built, after the field is assigned
			// above.
			entries.method_45421(QuantumChronometer_ITEM);
		});
	}

	/**
	 * The key is attached before the factory runs, so the item is built from settings that already
	 * carry its id; the item is then registered under that same key, and the registry call's
	 * result is returned.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
