package com.fenrano.api;

/**
 * Element equality is delegated to Assertions.assertEquals on the two objects.
 */
public class ObjectAssertion extends EqualityComparison {
    @Override
    public void assertElementsEqual(Object obj, Object obj2) {
        Assertions.assertEquals(obj, obj2);
    }
}
