// Stand-in of Minecraft 1.19.2 (the host): random ranges as vanilla's Mth draws them.
package net.minecraft.util;

public class Mth {
	/** A double in [min, max); min when min >= max. */
	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}

	/** An int in [min, max]; min when min >= max. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}
}
