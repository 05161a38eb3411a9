/*
 * Hamcrest matcher that accepts a string beginning with the given substring; startsWith is the
 * factory, and relationship gives the phrase the base class uses when it describes the
 * expectation.
 */
package com.fenrano.api;

import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.core.SubstringMatcher;

public class StringStartsWithMatcher extends SubstringMatcher {
    public StringStartsWithMatcher(String substring) {
        super(substring);
    }

    @Factory
    public static Matcher<String> startsWith(String prefix) {
        return new StringStartsWithMatcher(prefix);
    }

    @Override
    public boolean evalSubstringOf(String string) {
        return string.startsWith(this.substring);
    }

    @Override
    public String relationship() {
        return "starting with";
    }
}
