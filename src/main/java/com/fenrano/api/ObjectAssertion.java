/*
 * Compares array elements with JUnit's assertEquals, so elements must match by equals.
 */
package com.fenrano.api;

import org.junit.Assert;
import org.junit.internal.ComparisonCriteria;

public class ObjectAssertion extends ComparisonCriteria {
    @Override
    public void assertElementsEqual(Object expected, Object actual) {
        Assert.assertEquals(expected, actual);
    }
}
