/*
 * Turns the cursor's current row into either a map from column name to string value or an entity
 * filled through a TableEntity's column bindings. Neither method moves the cursor, so the caller
 * must position it on a row first.
 */
package com.fenrano.api;

import android.database.Cursor;

import java.util.HashMap;

import org.xutils.db.table.ColumnEntity;
import org.xutils.db.table.TableEntity;

public final class CursorMapper {

    public static StringMap fromCursor(Cursor cursor) {
        StringMap columnMap = new StringMap();
        int columnCount = cursor.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            String columnName = cursor.getColumnName(i);
            String columnValue = cursor.getString(i);
            columnMap.put(columnName, columnValue);
        }
        return columnMap;
    }

    /**
     * Columns are matched to bindings by exact column name and unmatched columns are skipped; the
     * entity is still created and returned when no column matches.
     */
    public static <T> T bindRow(TableEntity<T> rowBinding, Cursor cursor) throws Throwable {
        T t = rowBinding.createEntity();
        HashMap map = rowBinding.getColumnMap();
        int columnCount = cursor.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            ColumnEntity columnBinding = (ColumnEntity) map.get(cursor.getColumnName(i));
            if (null != columnBinding) {
                columnBinding.setValueFromCursor(t, cursor, i);
            }
        }
        return t;
    }
}
