// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2338(int x, int y, int z) {
	/**
	 * Encodes nothing in this stub, unlike Minecraft's BlockPos codec.
	 */
	public static final Codec<class_2338> field_25064 = new Codec<>() {};
	public static final class_2338 field_10980 = new class_2338(0, 0, 0);

	public boolean method_19771(class_2338 other, double distance) {
		int dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz < distance * distance;
	}
}
