/*
 * Contract for mapping T to database rows: a table schema, a write value for an item, and a reader
 * for the row at a cursor position.
 */
package com.fenrano.api;

import android.database.Cursor;
import org.xutils.db.sqlite.ColumnDbType;

public interface CursorMapper2<T> {
    ColumnDbType getTableSchema();

    Object toContentValues(T data);

    T readRow(Cursor cursor, int position);
}
