/*
 * Matcher that compares an actual value with the stored expected one. Null matches only null.
 * Arrays are compared by length and then element by element through reflection, recursing into
 * nested and primitive arrays. Anything else uses actual.equals(expected).
 */
package com.fenrano.api;

import java.lang.reflect.Array;

import org.hamcrest.Factory;
import org.hamcrest.Description;
import org.hamcrest.Matcher;

public class IsEqual<T> extends BaseMatcher<T> {
    public final Object expected;

    public IsEqual(T expected) {
        this.expected = expected;
    }

    public static boolean elementsMatch(Object actual, Object expected) {
        for (int i = 0; i < Array.getLength(actual); i++) {
            if (!areEqual(Array.get(actual, i), Array.get(expected, i)))
                return false;
        }
        return true;
    }

    public static boolean sameLength(Object actual, Object expected) {
        return Array.getLength(actual) == Array.getLength(expected);
    }

    public static boolean arraysMatch(Object actual, Object expected) {
        // Length is checked first so elementsMatch never reads past the end of expected.
        return sameLength(actual,
                expected)
                && elementsMatch(actual, expected);
    }

    public static boolean areEqual(Object actual, Object expected) {
        if (actual == null) {
            return expected == null;
        }
        // An array actual fails against a non-array expected, and a non-array actual against an
        // array expected falls through to equals. For example, int[]{1,2} matches int[]{1,2} here,
        // where equals alone would not.
        if (expected != null && isArray(actual)) {
            return isArray(expected)
                    && arraysMatch(
                    actual, expected);
        }
        return actual.equals(expected);
    }

    @Factory
    public static <T> Matcher<T> equalTo(T expected) {
        return new IsEqual<T>(expected);
    }

    public static boolean isArray(Object actual) {
        return actual.getClass().isArray();
    }

    @Override
    public void describeTo(Description description) {
        description.appendValue(expected);
    }

    @Override
    public boolean matches(Object actual) {
        return areEqual(actual, expected);
    }
}
