package com.fenrano.api;

import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.core.SubstringMatcher;

public class StringStartsWithMatcher extends SubstringMatcher {
    public StringStartsWithMatcher(String str) {
        super(str);
    }

    @Factory
    public static Matcher<String> startsWith(String str) {
        return new StringStartsWithMatcher(str);
    }

    @Override
    public boolean evalSubstringOf(String str) {
        // The match is case-sensitive, and a null string throws.
        return str.startsWith(this.substring);
    }

    @Override
    public String relationship() {
        return "starting with";
    }
}
