/*
 * Declares a List type whose elements are one enum's entries.
 */
package com.fenrano.api

@ExperimentalStdlibApi
@kotlin.SinceKotlin(version = "1.8")
interface EnumEntries<E : Enum<E>> : List<E>
