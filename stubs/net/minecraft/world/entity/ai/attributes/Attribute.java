// Stand-in of Minecraft 1.19.2 (the host): a named entity attribute with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue) {
		this.defaultValue = defaultValue;
	}

	public double getDefaultValue() {
		return defaultValue;
	}

	/** Nothing is synced to a client in the stand-in. */
	public Attribute m_22084_(boolean syncable) {
		return this;
	}

	/** Keeps a value within what the attribute allows. */
	public double sanitizeValue(double value) {
		return value;
	}
}
