package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

/**
 * This is an unchecked exception; the message is passed to RuntimeException.
 */
public class MapRuntimeException extends RuntimeException {
    public MapRuntimeException(@RecentlyNonNull String errorMsg) {
        super(errorMsg);

    }
}
