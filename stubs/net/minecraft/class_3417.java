// Stand-in for Minecraft's SoundEvents: a sound is its id.
package net.minecraft;

public class class_3417 {
	public static final class_2960 field_14703 = class_2960.method_60655("minecraft", "field_14703");
}
