/*
 * A value that can produce an object when given a class.
 */
package com.fenrano.api;

public interface ClassResolver2 extends Value {
    Object resolveByClass(Class cls);
}
