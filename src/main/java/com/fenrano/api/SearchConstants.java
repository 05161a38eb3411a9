/*
 * Constants for a search intent: its action string and the "query" extra key.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

public class SearchConstants {
    @RecentlyNonNull
    public static final String SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION";
    @RecentlyNonNull
    public static final String QUERY = "query";
}
