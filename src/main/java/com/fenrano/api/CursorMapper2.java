package com.fenrano.api;

import android.database.Cursor;

/**
 * Converts between T and cursor rows; toContentValues produces the write form.
 */
public interface CursorMapper2<T> {
    ColumnType getTableSchema();

    Object toContentValues(T data);

    T readRow(Cursor cursor, int position);
}
