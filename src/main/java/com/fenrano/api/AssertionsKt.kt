/*
 * Assertion helpers that throw AssertionError on a false condition, but only while
 * _Assertions.ENABLED is true; both are inlined at each call site.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenrano.api

import kotlin.internal.InlineOnly

@InlineOnly
inline fun assertTrue(value: Boolean) {
    // The check runs only while _Assertions.ENABLED is true.
    if (_Assertions.ENABLED && !value) {
        throw AssertionError("Assertion failed")
    }
}

@InlineOnly
inline fun assertLazy(value: Boolean, lazyMessage: () -> Any) {
    // The message lambda runs only when the check fails, so building the message costs nothing on
    // passing checks.
    if (_Assertions.ENABLED && !value) {
        val message = lazyMessage()
        throw AssertionError(message)
    }
}
