/*
 * Declares an empty public class with no fields, methods or constructor of its own.
 */
package com.fenrano.api;

public class ReservedHolder {
}
