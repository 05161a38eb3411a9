/*
 * Static helpers that append timestamped entries to a log file, load bitmaps and nine-patches from
 * assets, convert dp to pixels, measure great-circle distance and turn a LatLng into integer
 * GeoPoint coordinates. Logging depends on shared static state: nothing is written unless
 * logEnabled is true, and the log directory is resolved into logDirPath on the first write and
 * reused afterwards. The asset loaders catch every exception, print it and return null or a partly
 * filled result, so callers must check what comes back.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.location.Location;
import android.util.TypedValue;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GeoUtils2 extends GeoUtils {
    public static String logName;
    public static String logDirPath;
    public static boolean logEnabled;
    public static String logPrefix = "";
    public static String logSuffix = "";
    public static long logStartTime;
    public static String logTag;

    /**
     * Synchronized on the class so concurrent entries do not interleave; each call appends a
     * timestamp line and then the message line. A null or empty message writes nothing, and a null
     * or empty fileName becomes nv.log.
     */
    public static synchronized void writeLog(String fileName, String outputStr) {
        if (logEnabled) {
            if (fileName == null || fileName.length() == 0) {
                fileName = "nv.log";
            }
            if (!(outputStr == null || outputStr.length() == 0)) {
                // Computed once from the storage root and cached; a value assigned to logDirPath
                // before the first write is used as is.
                if (logDirPath == null) {
                    StringBuilder append = new StringBuilder();
                    append.append(FileUtil2.getStorageRoot());
                    append.append(File.separator);
                    append.append("didi/nv/log/");
                    logDirPath = append.toString();
                }
                File logDir = new File(logDirPath);
                if (!logDir.exists()) {
                    logDir.mkdirs();
                }
                File logFile = new File(logDir, fileName);
                // Starts true so an existing file is appended to; if createNewFile throws, it
                // stays true and the open below is still tried.
                boolean isSucc = true;
                if (!logFile.exists()) {
                    try {
                        isSucc = logFile.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                if (isSucc) {
                    RandomAccessFile raf = null;
                    try {
                        // rws mode syncs content and metadata on every write, and seeking to the
                        // current length makes both writes append. writeBytes keeps only the low
                        // eight bits of each char.
                        raf = new RandomAccessFile(logFile, "rws");
                        raf.seek(raf.length());
                        StringBuilder append2 = new StringBuilder();
                        append2.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        append2.append(lineSeparator());
                        raf.writeBytes(append2.toString());
                        StringBuilder append3 = new StringBuilder();
                        append3.append(outputStr);
                        append3.append(lineSeparator());
                        raf.writeBytes(append3.toString());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } finally {
                        StreamUtils.closeQuietly(raf);
                    }
                }
            }
        }
    }

    public static Bitmap loadBitmap(Context context, String assertFileName, boolean isBgFolder) {
        String assertPath = assertFileName;
        if (isBgFolder) {
            assertPath = "navi/" + assertFileName;
        }
        AssetManager am = context.getAssets();
        Bitmap bitmap = null;
        try {
            InputStream in = am.open(assertPath);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static BitmapFactory.Options loadBitmapOptions(Context context, String assertFileName, boolean isBgFolder) {
        String assertPath = assertFileName;
        if (isBgFolder) {
            assertPath = "navi/" + assertFileName;
        }
        AssetManager am = context.getAssets();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded: outWidth, outHeight and outMimeType are filled without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        try {
            InputStream in = am.open(assertPath);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies by the display density and the cast truncates; for example, 10
        // dp at density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static NinePatchDrawable loadNinePatch(Context context, String filePath) {
        NinePatchDrawable npBitmap = null;
        String assertPath = "navi/" + filePath;
        AssetManager am = context.getAssets();
        try {
            InputStream in = am.open(assertPath);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // Only an image that carries a compiled nine-patch chunk becomes a drawable; otherwise
            // null is returned. A null bitmap from a failed decode makes this call throw, and the
            // catch turns that into a null result.
            if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                npBitmap = new NinePatchDrawable(context.getResources(), bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return npBitmap;
    }

    public static void distanceBetween(double lat1, double lng1, double lat2, double lng2, float[] results) {
        if (results == null || results.length < 1) {
            throw new IllegalArgumentException("results is null or has length < 1");
        }
        // Android fills results first, so any bearing slots beyond index 0 come from its
        // computation; index 0 is then overwritten with the haversine distance.
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        results[0] = (float) distanceMeters(lat1, lng1, lat2, lng2);
    }

    // Haversine distance in meters
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = toRadians(lat2 - lat1);
        double dLon = toRadians(lng2 - lng1);
        lat1 = toRadians(lat1);
        lat2 = toRadians(lat2);
        // lng1 is reused to hold the haversine term a. Example: (0,0) to (0,1) gives dLon 0.017453
        // rad and a ≈ 7.615e-5, so the central angle is ≈ 0.017453, which times 6371000 m is ≈
        // 111195 m.
        lng1 = (Math.sin(dLat / 2.0d) * Math.sin(dLat / 2.0d)) + (Math.sin(dLon / 2.0d) * Math.sin(dLon / 2.0d)) * Math.cos(lat1) * Math.cos(lat2);
        lng1 = 2.0d * Math.atan2(Math.sqrt(lng1), Math.sqrt(1.0d - lng1));
        return lng1 * 6371.0d * 1000.0d;
    }

    public static double toRadians(double degrees) {
        return (Math.PI * degrees) / 180.0d;
    }

    public static GeoPoint getGeoPointFromLatLng(LatLng point) {
        if (point == null) {
            return null;
        }
        // Degrees are scaled to millionths and truncated toward zero; for example, 39.9087654
        // becomes 39908765. Values up to ±180 degrees stay within int range.
        return new GeoPoint((int) (point.latitude * 1000000.0d), (int) (point.longitude * 1000000.0d));
    }

    public static String lineSeparator() {
        return System.getProperty("line.separator", "/n");
    }
}
