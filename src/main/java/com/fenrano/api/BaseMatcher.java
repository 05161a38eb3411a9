package com.fenrano.api;

public abstract class BaseMatcher<T> implements Matcher2<T> {
    /**
     * Final and empty, so subclasses cannot override it.
     */
    @Override
    @Deprecated
    public final void dontImplementMatcher() {
    }

    @Override
    public void describeMismatch(Object item, MatchDescription mismatchDescription) {
        // The default mismatch text is "was " followed by the item's value.
        mismatchDescription.append("was ").appendValue(item);
    }

    @Override
    public String toString() {
        return Descriptions.describe(this);
    }
}
