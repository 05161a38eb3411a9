/*
 * A BaseList subclass adding nothing of its own, either empty or built over a given element list.
 */
package com.fenrano.api;

import java.util.List;

public class ListHolder extends BaseList {
    public ListHolder() {
    }

    public ListHolder(List elements) {
        super(elements);
    }
}
