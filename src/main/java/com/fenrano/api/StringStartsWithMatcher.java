package com.fenrano.api;

import org.hamcrest.Factory;

public class StringStartsWithMatcher extends SubstringMatcher {
    public StringStartsWithMatcher(String str) {
        super(str);
    }

    @Factory
    public static Matcher<String> k(String str) {
        return new StringStartsWithMatcher(str);
    }

    @Override
    public boolean h(String str) {
        // The match is case-sensitive, and a null string throws.
        return str.startsWith(this.c);
    }

    @Override
    public String j() {
        return "starting with";
    }
}
