/*
 * Hamcrest matcher that inverts the wrapped matcher's result; the static factories build it from a
 * matcher or from an equality check on a value.
 */
package com.fenrano.api;

import org.hamcrest.Factory;
import org.hamcrest.Description;
import org.hamcrest.Matcher;

/**
 * Matcher to reverse the result of another matcher.
 */
public class NotMatcher<T> extends BaseMatcher<T> {
    public final Matcher<T> matcher;

    public NotMatcher(Matcher<T> matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <T> Matcher<T> notEqualTo(T operand) {
        return not(IsEqual.equalTo(operand));
    }

    @Factory
    public static <T> Matcher<T> not(Matcher<T> matcher) {
        return new NotMatcher<T>(matcher);
    }

    @Override
    public void describeTo(Description description) {
        // A wrapped description D is shown as "not D".
        description.appendText("not ").appendDescriptionOf(matcher);
    }

    @Override
    public boolean matches(Object o) {
        return !matcher.matches(o);
    }
}
