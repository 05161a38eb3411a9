package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

/**
 * This is an unchecked exception; the message is passed to BaseRuntimeException.
 */
public class MapRuntimeException extends BaseRuntimeException {
    public MapRuntimeException(@RecentlyNonNull String errorMsg) {
        super(errorMsg);

    }
}
