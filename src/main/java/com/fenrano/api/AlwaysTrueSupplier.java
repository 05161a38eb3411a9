package com.fenrano.api;

/**
 * Condition that is always true; deserializes to the shared instance.
 */
public final class AlwaysTrueSupplier implements SerializableType {
	@Override
	public boolean getAsBoolean() {
		return true;

	}

	/**
	 * Deserialization returns Predicates.ALWAYS_TRUE instead of the freshly read copy.
	 */
	private Object readResolve() {
		return Predicates.ALWAYS_TRUE;
	}
}
