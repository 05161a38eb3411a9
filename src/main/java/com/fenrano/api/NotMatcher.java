package com.fenrano.api;

import org.hamcrest.Factory;

/**
 * Matcher to reverse the result of another matcher.
 */
public class NotMatcher<T> extends BaseMatcher<T> {
    /**
     * The wrapped matcher; matches returns its opposite for every input.
     */
    public final Matcher2<T> matcher;

    public NotMatcher(Matcher2<T> matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <T> Matcher2<T> notEqualTo(T operand) {
        return not(ArrayMatcher.arrayEquals(operand));
    }

    @Factory
    public static <T> Matcher2<T> not(Matcher2<T> matcher) {
        return new NotMatcher<T>(matcher);
    }

    @Override
    public void describeTo(MatchDescription description) {
        description.appendText("not ").appendDescriptionOf(matcher);
    }

    @Override
    public boolean matches(Object o) {
        // Only the boolean result is inverted; describeTo supplies the "not " prefix separately.
        return !matcher.matches(o);
    }
}
