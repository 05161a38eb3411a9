package com.fenrano.api;

import android.database.Cursor;

import java.util.Date;
import org.xutils.db.converter.ColumnConverter;
import org.xutils.db.sqlite.ColumnDbType;

/**
 * Maps {@link java.util.Date} values to and from integer columns holding the time in milliseconds.
 */
public class DateColumnConverter implements ColumnConverter<Date> {
    @Override
    public ColumnDbType getColumnDbType() { return ColumnDbType.INTEGER; }

    @Override
    public Object fieldValue2DbValue(Date user) {
        // Stored as epoch milliseconds, e.g. new Date(0) becomes 0; null stays SQL NULL both ways.
        return (user == null) ? null : user.getTime();
    }

    @Override
    public Date getFieldValue(Cursor cr, int col) {
        return cr.isNull(col) ? null : new Date(cr.getLong(col));
    }
}
