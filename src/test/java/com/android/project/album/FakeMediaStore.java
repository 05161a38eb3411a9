/*
 * An in-memory content provider that stands in for the media store. onCreate builds an images
 * table and a video table in a SQLite database. insert fills in a file path when none is given and
 * adds any unknown column before storing the row. query and openFile then find rows by table or by
 * id. delete and update change nothing and report zero rows.
 */
package com.android.project.album;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The phone's media store for the tests (authority "media"): image and video rows in memory, each
 * with its file path (_data); a row inserted without a path gets one under Pictures/ or Movies/,
 * whose file openFile writes, as the system's provider does.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database, so its rows last only as long as this
        // provider.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                    + " _display_name TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER)");
        }
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /**
     * True only for item URIs that end in a numeric id, such as .../images/media/7; a collection
     * URI ends in "media".
     */
    private static boolean hasId(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An id in the URI replaces whatever selection the caller passed.
        if (hasId(uri)) {
            selection = "_id = " + ContentUris.parseId(uri);
            selectionArgs = null;
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            // As the system's provider: no directories in a display name.
            String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).replace('/', '_');
            // Example: the display name "t_t" with type image/jpeg becomes t_t.jpg under Pictures;
            // a name that already has a dot keeps it.
            if ("image/jpeg".equals(row.getAsString(MediaStore.MediaColumns.MIME_TYPE)) && !name.contains(".")) {
                name += ".jpg";
            }
            File dir = Environment.getExternalStoragePublicDirectory(
                    table.equals("images") ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
            row.put(MediaStore.MediaColumns.DATA, new File(dir, name).getPath());
        }
        // Each key the table lacks is added as an untyped column, so db.insert accepts any column;
        // the LIMIT 0 query reads only the column names.
        for (String column : row.keySet()) {
            try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
                if (c.getColumnIndex(column) < 0) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
                }
            }
        }
        // db.insert returns the new _id; appending it gives the item URI that query and openFile
        // resolve.
        return ContentUris.withAppendedId(uri, db.insert(table, null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(c.getString(0));
            // The Pictures or Movies directory may not exist yet, and opening in a write mode
            // needs it in order to create the file.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
