/*
 * Holds one Android Cursor; both constructors leave it null and ignore any argument.
 */
package com.fenrano.api;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(LongThreadLocal longThreadLocal) {
    }
}
