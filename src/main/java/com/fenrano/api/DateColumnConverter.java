package com.fenrano.api;

import android.database.Cursor;

import java.util.Date;

/**
 * Maps {@link java.util.Date} values to and from integer columns holding the time in milliseconds.
 */
public class DateColumnConverter implements CursorMapper2<Date> {
    @Override
    public ColumnType getTableSchema() { return ColumnType.INTEGER; }

    @Override
    public Object toDbValue(Date user) {
        // Stored as epoch milliseconds, e.g. new Date(0) becomes 0; null stays SQL NULL both ways.
        return (user == null) ? null : user.getTime();
    }

    @Override
    public Date readRow(Cursor cr, int col) {
        return cr.isNull(col) ? null : new Date(cr.getLong(col));
    }
}
