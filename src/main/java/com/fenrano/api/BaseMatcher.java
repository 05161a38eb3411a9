/*
 * Base for Hamcrest matchers: subclasses supply matches and describeTo. This class supplies the
 * mismatch text and a toString built from the matcher's own description.
 */
package com.fenrano.api;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.StringDescription;

public abstract class BaseMatcher<T> implements Matcher<T> {
    /**
     * Final, empty implementation of the marker method that Hamcrest's Matcher interface requires,
     * so subclasses never need to define it.
     */
    @Override
    @Deprecated
    public final void _dont_implement_Matcher___instead_extend_BaseMatcher_() {
    }

    @Override
    public void describeMismatch(Object item, Description mismatchDescription) {
        mismatchDescription.appendText("was ").appendValue(item);
    }

    @Override
    public String toString() {
        // StringDescription.toString calls this matcher's describeTo, so the text comes from the
        // subclass.
        return StringDescription.toString(this);
    }
}
