// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

public abstract class class_1792 {
	public final class_1793 settings;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	public abstract class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand);

	public abstract boolean method_7886(class_1799 stack);

	public abstract class_1799 method_7854();

	public static class class_1793 {
		public int maxCount, maxDamage;
		public class_5321<class_1792> key;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		/**
		 * Sets only the damage limit; Minecraft's Settings.maxDamage also limits the stack to one.
		 */
		public class_1793 method_7895(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}
	}
}
