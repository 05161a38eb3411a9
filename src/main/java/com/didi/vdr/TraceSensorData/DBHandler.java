/*
 * Keeps one SQLite helper for the whole process that appends each encoded VDR trace record as a
 * row tagged with a fixed kind string and the wall-clock insert time. The five public insert
 * methods differ only in that kind tag, and all of them go through one private insert, which opens
 * the writable database on demand.
 */
package com.didi.vdr.TraceSensorData;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

/**
 * Stores the VDR trace records (encoded messages) in a local database, one row per record with
 * its kind and time, until they are uploaded.
 */
public class DBHandler extends SQLiteOpenHelper {
    private static final String DB_NAME = "vdr_trace.db";
    private static final String TABLE = "trace";
    /**
     * This field is volatile so the double-checked lock in getInstance never hands out a
     * half-built instance.
     */
    private static volatile DBHandler instance;
    private Handler workHandler;

    private DBHandler(Context context) {
        // Schema version 1: onCreate builds the table only when the database file is new.
        super(context, DB_NAME, null, 1);
    }

    public static DBHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (DBHandler.class) {
                if (instance == null) {
                    // Only the application context is held, so the singleton does not keep an
                    // activity alive; the first caller's context decides which database is opened.
                    instance = new DBHandler(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, time INTEGER, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setWorkHandler(Handler handler) {
        workHandler = handler;
    }

    public void insertGPSData(byte[] data) {
        insert("gps", data);
    }

    public void insertSensorData(byte[] data) {
        insert("sensor", data);
    }

    public void insertGnssMeasurementsData(byte[] data) {
        insert("gnss_measurements", data);
    }

    public void insertSlopeStatusData(byte[] data) {
        insert("slope", data);
    }

    public void insertTunnelFlagData(byte[] data) {
        insert("tunnel", data);
    }

    /**
     * A null record is dropped without notice, but an empty array is still stored as a row.
     */
    private void insert(String kind, byte[] data) {
        if (data == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("time", System.currentTimeMillis());
        values.put("data", data);
        getWritableDatabase().insert(TABLE, null, values);
    }
}
