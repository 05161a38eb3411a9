package com.fenrano.api.poisearch;

/**
 * What PoiSearch asks of its implementation.
 */
public interface IPoiSearch {
    void search(PoiSearchOptions options);

    void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener);
}
