/*
 * Marker interface joining Predicates and Serializable, declaring nothing of its own.
 */
package com.fenrano.api;

import java.io.Serializable;

public interface SerializableType extends Predicates, Serializable {
}
