package com.fenrano.api;

/**
 * Condition that is always true; deserializes to the shared instance.
 */
public final class AlwaysTrueSupplier implements tn1 {
	@Override
	public boolean getAsBoolean() {
		return true;

	}

	/**
	 * Deserialization returns fo1.Y2 instead of the freshly read copy.
	 */
	private Object readResolve() {
		return fo1.Y2;
	}
}
