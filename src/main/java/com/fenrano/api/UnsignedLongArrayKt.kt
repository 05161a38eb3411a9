/*
 * Builds ULongArray values by storing each unsigned element's bits in a LongArray.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenrano.api

import kotlin.internal.InlineOnly

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineOnly
inline fun create(size: Int, init: (Int) -> ULong): ULongArray = LongArray(size) { init(it).toLong() }.asULongArray()

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineOnly
inline fun ulongArrayOf(vararg elements: ULong): ULongArray = elements
