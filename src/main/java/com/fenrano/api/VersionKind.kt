/*
 * Lists three kinds of version: language, compiler and API.
 */
package com.fenrano.api

@SinceKotlin("1.2")
public enum class VersionKind {
    LANGUAGE_VERSION,

    COMPILER_VERSION,

    API_VERSION
}
