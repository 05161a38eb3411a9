package com.fenrano.api;

/**
 * The engine's task helper. The location manager keeps a field of this type but nothing is run
 * through it.
 */
public class TaskHelper {
}
