package com.fenrano.api;

import java.util.Iterator;

import org.hamcrest.Factory;

public class EveryItemMatcher<T> extends DiagnosingMatcherBase<Iterable<T>> {
    public final Matcher2<? super T> itemMatcher;

    public EveryItemMatcher(Matcher2<? super T> itemMatcher) {
        this.itemMatcher = itemMatcher;
    }

    @Override
    public boolean matchesSafely(Iterable<T> items, MatchDescription mismatchDescription) {
        Iterator<T> iterator = items.iterator();

        T item;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            item = iterator.next();
        } while(this.itemMatcher.matches(item));

        mismatchDescription.appendText("an item ");
        this.itemMatcher.describeMismatch(item, mismatchDescription);
        return false;
    }

    @Override
    public void describeTo(MatchDescription description) {
        description.appendText("every item is ").appendDescriptionOf(this.itemMatcher);
    }

    @Factory
    public static <U> Matcher2<Iterable<U>> everyItem(Matcher2<U> itemMatcher) {
        return new EveryItemMatcher<>(itemMatcher);
    }
}
