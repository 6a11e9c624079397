// Stand-in of Minecraft 1.19.2 (the host): named numbers, booleans kept as bytes as vanilla does.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only doubles and booleans, unlike vanilla, which also holds strings.
 */
public class CompoundTag {
	private final Map<String, Number> values = new HashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public double m_128459_(String key) {
		Number value = values.get(key);
		return value == null ? 0 : value.doubleValue();
	}

	public boolean m_128471_(String key) {
		Number value = values.get(key);
		return value != null && value.byteValue() != 0;
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}
}
