/*
 * An empty class with no fields or methods, so it holds no state.
 */
package com.fenrano.api;

public class ReservedHolder2 {
}
