// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 {
	private final class_1937 world;
	private final class_2338 pos;
	public final class_1799[] hands = new class_1799[2];
	public int ticks;

	public class_1309(class_1937 world, class_2338 pos) {
		this.world = world;
		this.pos = pos;
		// Constructing adds the entity to the world; in Minecraft it must be spawned separately.
		world.entities.add(this);
	}

	public void tick() {
		ticks++;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_2338 method_24515() {
		return pos;
	}

	public double method_23317() {
		return pos.x();
	}

	public double method_23318() {
		return pos.y();
	}

	public double method_23321() {
		return pos.z();
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands[hand.ordinal()];
	}

	public class_1268 method_32326(class_1799 stack) {
		return stack == hands[1] ? class_1268.field_5810 : class_1268.field_5808;
	}
}
