/*
 * Hamcrest matcher that accepts an iterable only when every item satisfies the wrapped matcher; an
 * empty iterable matches.
 */
package com.fenrano.api;

import java.util.Iterator;

import org.hamcrest.Factory;
import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;

public class EveryItemMatcher<T> extends TypeSafeDiagnosingMatcher<Iterable<T>> {
    public final Matcher<? super T> itemMatcher;

    public EveryItemMatcher(Matcher<? super T> itemMatcher) {
        this.itemMatcher = itemMatcher;
    }

    @Override
    public boolean matchesSafely(Iterable<T> items, Description mismatchDescription) {
        Iterator<T> iterator = items.iterator();

        T item;
        // Loops until the iterator runs out, which is a match, or an item fails; the failing item
        // stays in item and later items are not checked.
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            item = iterator.next();
        } while(this.itemMatcher.matches(item));

        // Only the first failing item is described, e.g. for [1, 5, 9] with a "less than 3" item
        // matcher the mismatch names 5 alone.
        mismatchDescription.appendText("an item ");
        this.itemMatcher.describeMismatch(item, mismatchDescription);
        return false;
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("every item is ").appendDescriptionOf(this.itemMatcher);
    }

    @Factory
    public static <U> Matcher<Iterable<U>> everyItem(Matcher<U> itemMatcher) {
        return new EveryItemMatcher<>(itemMatcher);
    }
}
