package com.fenrano.api;

import java.util.Date;

/**
 * A date value with its kind (date, time, date-time or unknown).
 */
public class DateValue implements BaseSource {
    public final Date date;
    public final int dateType;

    public DateValue(Date date, int dateType) {
        this.date = date;
        this.dateType = dateType;
    }

    @Override
    public String toString() {
        return String.valueOf(date);
    }
}
