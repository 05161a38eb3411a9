/*
 * Column converter for String fields stored as TEXT: values are written unchanged, and reads
 * return null for SQL NULL.
 */
package com.fenrano.api;

import android.database.Cursor;
import org.xutils.db.converter.ColumnConverter;
import org.xutils.db.sqlite.ColumnDbType;

/**
 * 读取指定索引的 数据类型
 */
public class StringCursorReader implements ColumnConverter<String> {
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.TEXT;
    }

    public String getFieldValue(Cursor cursor, int columnIndex) {
        return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
    }

    public Object fieldValue2DbValue(String value) {
        return value;
    }
}
