package com.fenrano.api;

import android.database.Cursor;

/**
 * 读取指定索引的 数据类型
 */
public class StringCursorReader implements CursorMapper2<String> {
    public ColumnType getTableSchema() {
        return ColumnType.TEXT;
    }

    public String readRow(Cursor cursor, int columnIndex) {
        // SQL NULL is returned as Java null, not as an empty string.
        return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
    }

    public Object toColumnValue(String value) {
        return value;
    }
}
