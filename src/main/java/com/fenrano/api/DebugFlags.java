/*
 * Two global mutable boolean flags, false until code sets them.
 */
package com.fenrano.api;

public class DebugFlags {
    public static boolean primaryEnabled;
    public static boolean secondaryEnabled;
}
