package com.fenrano.api;

/**
 * A store that can tell how many entries it holds; MapStore implements it over its map.
 */
public interface Cache {
    boolean isEmpty();

    int getSize();
}
