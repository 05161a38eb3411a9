/*
 * Pairs an element iterator with a per-element key function.
 */
package com.fenrano.api

@SinceKotlin("1.1")
interface Grouping<T, out K> {
	fun sourceIterator(): Iterator<T>
	fun keyOf(element: T): K
}
