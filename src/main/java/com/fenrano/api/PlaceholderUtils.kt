/*
 * Holds one empty static placeholder method that does nothing.
 */
package com.fenrano.api

internal object PlaceholderUtils {
    // Intentionally empty.
    @JvmStatic
    fun placeholder() {
    }
}
