/*
 * Keeps process-wide density factors that initDensity derives from the display, and provides
 * static helpers that rescale bitmaps by those factors. It also copies location fixes or LatLng
 * points into LocationInfo objects and sends a map event through NaviStatLogger. The scaling
 * helpers read fDensityXH and fDensityXXH, which stay 1.0 until initDensity runs or they are set
 * directly; at 1.0 each helper returns its input bitmap unchanged. The location and logging
 * helpers share no state with the rest.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.didi.map.outer.model.LatLng;

import java.util.HashMap;

public class BitmapScaler {

    public static float fDensityXH = 1.0f;

    public static float fDensityXXH = 1.0f;

    public static float defaultZoomLow = 16f;

    public static float defaultZoomHigh = 19.5f;


    /**
     * Each factor is a reference dpi, 320 or 480, divided by the device densityDpi. At 240 dpi
     * this gives fDensityXH = 1.333 and fDensityXXH = 2.0.
     */
    public static void initDensity(Context context) {
        // A factor is computed only while it still equals 1.0, so the first call fixes it. On a
        // 320 dpi screen fDensityXH comes out 1.0 again, so later calls simply recompute the same
        // value.
        if (fDensityXH == 1.0f) {
            fDensityXH = 320f / context.getResources().getDisplayMetrics().densityDpi;
        }
        if (fDensityXXH == 1.0f) {
            fDensityXXH = 480f / context.getResources().getDisplayMetrics().densityDpi;
        }
    }




    /**
     * A null fix yields a LocationInfo left at its defaults, not null.
     */
    public static LocationInfo convertLocation(LocationFix location) {
        LocationInfo ret = new LocationInfo();
        if (null != location) {
            ret.longitude = location.getLongitude();
            ret.latitude = location.getLatitude();
            ret.time = location.getTime();
            ret.accuracy = location.getAccuracy();
            ret.altitude = location.getAltitude();
            ret.bearing = location.getBearing();
            ret.provider = location.getProvider();
            ret.velocity = location.getSpeed();
            ret.localTime = location.getLocalTime();
            ret.source = location.getSource();
            ret.isBeiDou = location.isFiltered();

            Bundle bundle = location.getExtra();
            // Extras are optional and each missing key falls back to a default. The bearing,
            // confidence, status and satellite count default to -1, the VDR confidence key to 0,
            // and the strategy to an empty string.
            if (null != bundle) {
                float bearing = bundle.getFloat("EXTRA_KEY_FLP_VDR_BEARING", -1.0f);
                float confidence = bundle.getFloat("EXTRA_KEY_FLP_VDR_BEARING_CONFIDENCE", -1.0f);
               
                int flpStatus = bundle.getInt("EXTRA_KEY_FLP_STATIC_STATUS", -1);
                int vdrConfidence = bundle.getInt("com.didichuxing.bigdata.dp.locsdk.DIDILocation.EXTRA_KEY_FLP_VDR_CONFIDENCE_4USE", 0);
                ret.flpStrategy = bundle.getString("EXTRA_KEY_FLP_STRATEGY", "");
                ret.satellitesNum = bundle.getInt("EXTRA_KEY_FIX_LOC_SATELLITE_NUM", -1);
                ret.setFlpBearing(bearing);
                ret.setFlpConfidence(confidence);
                ret.setFlpStatus(flpStatus);
                ret.setFlpVdrConfidence(vdrConfidence);
            }

        }

        return ret;
    }

    /**
     * Only longitude and latitude are filled; a null point gives a default LocationInfo.
     */
    public static LocationInfo fromLatLng(LatLng loc) {
        LocationInfo ret = new LocationInfo();
        if (null != loc) {
            ret.longitude = loc.longitude;
            ret.latitude = loc.latitude;
        }
        return ret;
    }




    /**
     * Scales a bitmap by dividing by 480/densityDpi, so at 240 dpi a 300x300 bitmap becomes
     * 150x150. A null bitmap, or a factor of 1.0, returns the same instance.
     */
    public static Bitmap adaptFromXXhResource(Bitmap pBitmapXXH) {
        Bitmap bitmap = pBitmapXXH;
        if (bitmap != null && fDensityXXH != 1.0f) {
            // The int cast truncates, so a side that scales below 1 px becomes 0, which
            // createScaledBitmap rejects with IllegalArgumentException.
            int nwidth = (int) (bitmap.getWidth() / fDensityXXH);
            int nHeight = (int) (bitmap.getHeight() / fDensityXXH);
            bitmap = Bitmap.createScaledBitmap(bitmap, nwidth, nHeight, true);
        }

        return bitmap;
    }

    public static Bitmap adaptFromXhResource(Bitmap pBitmapXH) {
        Bitmap bitmap = pBitmapXH;
        // Unlike the XXH variant, this also returns zero-sized bitmaps unscaled.
        if (bitmap != null && fDensityXH != 1.0f && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            int nwidth = (int) (bitmap.getWidth() / fDensityXH);
            int nHeight = (int) (bitmap.getHeight() / fDensityXH);
            bitmap = Bitmap.createScaledBitmap(bitmap, nwidth, nHeight, true);
        }

        return bitmap;
    }



    /**
     * Same scaling as adaptFromXhResource, but without the zero-size guard. zoomScale is fixed at
     * 1.0, so dividing by it changes nothing.
     */
    public static Bitmap adaptXhBitmap(Bitmap pBitmap) {
        Bitmap outputBitmap;
        if (null == pBitmap) {
            outputBitmap = pBitmap;
        } else if(Float.compare(fDensityXH, 1.0F) == 0) {
            outputBitmap = pBitmap;
        } else {
            float zoomScale = 1.0F;
            int width = (int)((float)pBitmap.getWidth() / fDensityXH / zoomScale);
            int height = (int)((float)pBitmap.getHeight() / fDensityXH / zoomScale);
            outputBitmap = Bitmap.createScaledBitmap(pBitmap, width, height, true);
        }

        return outputBitmap;
    }




    public static float getXhDensity() {
        return fDensityXH;
    }

    public static float getXxhDensity() {
        return fDensityXXH;
    }

    /**
     * Sends op with map_name, an optional map_detail and platform Android to NaviStatLogger. A
     * null op is replaced by a default name, and a null map_name drops the event.
     */
    public static void reportMapLog(String op, String map_name, String map_detail) {
        if (op == null) {
            op = "HAWII_PARAMS_OP";
        }
        if (op == null || map_name == null) {
            return;
        }
        // Exception and Error are both caught and printed, so a failing logger never reaches the
        // caller.
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            if (map_name != null) {
                map.put("map_name", map_name);
            }
            if (map_detail != null) {
                map.put("map_detail", map_detail);
            }
            map.put("platform", "Android");
            NaviStatLogger.sendEventWithParams(op, map);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
