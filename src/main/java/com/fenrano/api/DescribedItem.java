/*
 * Holds a fixed, non-null description and writes it as plain text into a Hamcrest Description; the
 * final describeTo stops subclasses from changing that text.
 */
package com.fenrano.api;

import org.hamcrest.Description;

/**
 * Класс описания с дескриптором
 */
public abstract class DescribedItem<T> extends BaseMatcher<T> {

    public final String description;

    public DescribedItem(String description) {
        if (description == null) {
            throw new IllegalArgumentException("Description must be non null!");
        }
        this.description = description;
    }

    @Override
    public final void describeTo(Description writer) {
        writer.appendText(description);
    }
}
