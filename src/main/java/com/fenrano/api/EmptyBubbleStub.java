/*
 * An empty public class with no fields, constructors or methods.
 */
package com.fenrano.api;

public class EmptyBubbleStub {
}
