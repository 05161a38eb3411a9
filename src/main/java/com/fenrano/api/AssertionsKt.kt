@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenrano.api

import kotlin.internal.InlineOnly

@InlineOnly
inline fun assertTrue(value: Boolean) {
    // The check runs only while AssertionSettings.enabled is true.
    if (AssertionSettings.enabled && !value) {
        throw AssertionError("Assertion failed")
    }
}

@InlineOnly
inline fun assertLazy(value: Boolean, lazyMessage: () -> Any) {
    if (AssertionSettings.enabled && !value) {
        val message = lazyMessage()
        throw AssertionError(message)
    }
}
