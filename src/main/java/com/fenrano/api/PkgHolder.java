/*
 * A final class with no members.
 */
package com.fenrano.api;

public final class PkgHolder {
}
