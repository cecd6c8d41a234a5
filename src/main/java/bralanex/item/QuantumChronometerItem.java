/*
 * Defines the chronometer item. On the server, a use outside a 200-tick cooldown takes one point
 * of damage and stamps the stack with the use tick, an effect end 600 ticks later, and the user's
 * block position. These values live in components registered by QuantumChronometer, so they travel
 * with the stack. isTimeSlowActive and getPlayerPosition read them back for other code, comparing
 * world time against the stored end tick.
 */
package bralanex.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import bralanex.QuantumChronometer;

public class QuantumChronometerItem extends class_1792 {
	private static final String LAST_USE_KEY = "LastUse";
	private static final int COOLDOWN_TICKS = 200; // 10 seconds
	private static final int EFFECT_DURATION = 600; // 30 seconds
	private static final int MAX_DURABILITY = 100;

	public QuantumChronometerItem(class_1792.class_1793 settings) {
		super(settings.method_7895(MAX_DURABILITY));
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);

		// The client returns before touching the stack, so only the server writes components,
		// applies damage and plays the sound.
		if (world.field_9236) {
			return class_1269.field_5812;
		}

		long currentTime = world.method_8510();
		// A stack that has never been used reads one cooldown ago, so its first use is allowed.
		long lastUse = stack.method_58695(QuantumChronometer.LAST_USE_COMPONENT, (long) -COOLDOWN_TICKS);

		// Check cooldown
		if (currentTime - lastUse < COOLDOWN_TICKS) {
			// For a last use at tick 1000, tick 1199 gives 199 < 200 and is refused, while tick
			// 1200 passes.
			return class_1269.field_5814;
		}

		// Damage the item
		stack.method_7970(1, user, user.method_32326(stack));

		// Update use time and effect end time
		stack.method_57379(QuantumChronometer.LAST_USE_COMPONENT, currentTime);
		// isTimeSlowActive uses a strict less-than, so a use at tick 1000 stays active through
		// tick 1599.
		stack.method_57379(QuantumChronometer.EFFECT_END_COMPONENT, currentTime + EFFECT_DURATION);

		// Store player position
		class_2338 playerPos = user.method_24515();
		// The position is fixed at the moment of use; it does not follow the user afterwards.
		stack.method_57379(QuantumChronometer.PLAYER_POS_COMPONENT, playerPos);

		// Play activation sound
		world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
			class_3417.field_14703, class_3419.field_15248, 1.0F, 1.5F);

		return class_1269.field_5812;
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		return true;
	}

	@Override
	public class_1799 method_7854() {
		return new class_1799(this);
	}

	public static boolean isTimeSlowActive(class_1799 stack, class_1937 world) {
		// Null stacks and stacks of any other item are never active.
		if (stack == null || !stack.method_31574(QuantumChronometer.QuantumChronometer_ITEM)) {
			return false;
		}
		long currentTime = world.method_8510();
		// The default of 0 keeps a never-used stack inactive at any non-negative world time.
		long effectEnd = stack.method_58695(QuantumChronometer.EFFECT_END_COMPONENT, 0L);
		return currentTime < effectEnd;
	}

	public static class_2338 getPlayerPosition(class_1799 stack) {
		return stack.method_58695(QuantumChronometer.PLAYER_POS_COMPONENT, class_2338.field_10980);
	}
}
