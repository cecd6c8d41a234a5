package bralanex.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import bralanex.item.QuantumChronometerItem;

@Mixin(class_1309.class)
public class LivingEntityMixin {

	/**
	 * Each living entity gets its own counter. It is kept only in memory.
	 */
	private int slowTickCounter = 0;
	private static final int SLOW_FACTOR = 4; // Tick every 4th game tick for 25% speed
	private static final double EFFECT_RADIUS = 16.0;

	/**
	 * Cancelling at HEAD skips the entity's whole tick.
	 */
	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	private void quantumChronometer$slowDownTick(CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;

		// Players holding an active chronometer are not slowed
		if (entity instanceof class_1657 player) {
			class_1799 mainHand = player.method_5998(class_1268.field_5808);
			class_1799 offHand = player.method_5998(class_1268.field_5810);
			if (QuantumChronometerItem.isTimeSlowActive(mainHand, entity.method_37908()) ||
					QuantumChronometerItem.isTimeSlowActive(offHand, entity.method_37908())) {
				return;
			}
		}

		boolean shouldSlowDown = false;
		// Every player in the entity's world is checked. The first active, in-range chronometer
		// ends the search.
		for (class_1657 player : entity.method_37908().method_18456()) {
			class_1799 mainHand = player.method_5998(class_1268.field_5808);
			class_1799 offHand = player.method_5998(class_1268.field_5810);

			// Check if the time slow effect is active from the player holding the item
			if (QuantumChronometerItem.isTimeSlowActive(mainHand, entity.method_37908())) {
				class_2338 playerPos = QuantumChronometerItem.getPlayerPosition(mainHand);
				// Distance is measured from the position stored at use, not from where the holder
				// is now.
				if (entity.method_24515().method_19771(playerPos, EFFECT_RADIUS)) {
					shouldSlowDown = true;
					break;
				}
			}
			if (QuantumChronometerItem.isTimeSlowActive(offHand, entity.method_37908())) {
				class_2338 playerPos = QuantumChronometerItem.getPlayerPosition(offHand);
				if (entity.method_24515().method_19771(playerPos, EFFECT_RADIUS)) {
					shouldSlowDown = true;
					break;
				}
			}
		}

		if (shouldSlowDown) {
			// If we should slow down, increment the counter.
			slowTickCounter++;
			// Only let the tick run if the counter has reached the slow factor.
			// This effectively means the entity only updates its state once every SLOW_FACTOR ticks.
			if (slowTickCounter < SLOW_FACTOR) {
				ci.cancel();
			} else {
				// Reset for the next cycle
				slowTickCounter = 0;
			}
		} else {
			// If not in a slow area, always reset the counter.
			slowTickCounter = 0;
		}
	}
}
