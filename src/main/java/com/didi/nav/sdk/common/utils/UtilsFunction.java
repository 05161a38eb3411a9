/*
 * Static helpers for the navigation SDK. They format ETA and distance values into display text and
 * units, check coordinates and estimate the distance between them, and read the current location
 * from the location facade. They also throttle repeated clicks, cache the screen size, and build
 * or release bitmaps. Shared state lives in public static fields: the cached screen width and
 * height, filled on demand through getWindowWidth and getWindowHeight, and the click timestamps
 * read and written by the isFastClick family. The value and unit helpers come in pairs, so callers
 * must pass both the same inputs for the number and unit to match.
 */
package com.didi.nav.sdk.common.utils;

import com.fenrano.api.nav.utils.MR2Log;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.fullscreen.RomHelper;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.DiDiTtsText;
import com.fenrano.api.ConfigManager;
import com.fenrano.api.ControlVariate;
import com.fenrano.api.FusionLocator;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.LocationCallback;
import com.fenrano.api.LocationManagerFacade;
import com.fenrano.api.LocationRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class UtilsFunction {

    public static final String STR_METER = "米";
    public static final String STR_MILE = "公里";
    public static final String STR_HOUR = "小时";
    public static final String STR_MINUTE = "分钟";
    public static final String STR_MINUTE_SINGLE = "分";
    public static final String TAG = "UtilsFunction";
    public static final double pi = 3.1415926535897932384626;

    /**
     * Cached screen size in pixels, stored portrait-oriented so widthPixels is the smaller side.
     * Zero means not yet measured; initScreenWidthHeight fills both.
     */
    public static int widthPixels = 0;
    public static int heightPixels = 0;
    /**
     * Timestamp from elapsedRealtime, used only by isFastClickFor8Second, so the 8-second throttle
     * runs apart from the other click checks.
     */
    public static long last8Time = 0;
    /**
     * Shared by isFastClickInner and isFastClickFor2Second. An accepted click through either one
     * restarts the window that the other measures against.
     */
    public static long lastTime = 0;       // 上一次点击时间，用于防止重复点击
    public static long lastHashCode = 0;   // 点击的UI的唯一标识，1s内可以响应多个UI的点击事件
    public static SimpleDateFormat df_24 = new SimpleDateFormat("HH:mm");

    /**
     * Returns null both for a null location and for one whose isReliable() is false, so callers
     * cannot tell the two cases apart.
     */
    public static LatLng toLatLng(final DidiLocation location) {
        if (null != location) {
            if (location.isReliable()) {
                return new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return null;
    }

    /**
     * Takes the facade's current LocationRequest, tags it and sets the frequency, then registers
     * the callback twice, once plainly and once with those options. Nothing happens when
     * getInstance returns null.
     */
    public static void registerDidiLocationListener( Context context, LocationRequest.Frequency frequency, LocationCallback callback) {
        LocationManagerFacade facade = LocationManagerFacade.getInstance(context);
        if (facade != null) {
            LocationRequest request = facade.getLocationOptions();
            request.setTag("mapRouter.sdk");
            request.setFrequency(frequency);
            facade.requestLocation(callback);
            facade.requestLocationWithOptions(callback, request);
        }
    }

    /**
     * Passes the callback back to the facade; nothing happens when getInstance returns null.
     */
    public static void unRegisterDidiLocationListener(Context context, LocationCallback callback) {
        LocationManagerFacade facade = LocationManagerFacade.getInstance(context);
        if (facade != null) {
            facade.requestLocation(callback);
        }
    }

    /**
     * Does nothing beyond logging unless the remote toggle allows it. When allowed, it requests
     * layout and invalidates at once. If the toggle's delayTimeInMills parameter is positive, it
     * repeats both after that delay, but only if the view is still attached to a window then.
     */
    public static void forceInvalidate(final View view) {
        if (view == null) {
            MR2Log.e(TAG, "forceInvalidate BUT VIEW IS NULL!!!");
            return;
        }
        ControlVariate toggle = ConfigManager.getToggle("gray_map_navi_fix_view_not_show", false);
        boolean isApolloOpen = toggle != null && toggle.allow();
        long delayTimeInMills = 0L;
        if (isApolloOpen) {
            // The parameter defaults to 0, which skips the delayed second pass.
            delayTimeInMills = toggle.getConfig().getParam("delayTimeInMills", 0).intValue();
        }
        MR2Log.i(TAG, "forceInvalidate view=" + view + " isApolloOpen=" + isApolloOpen + " delayTimeInMills=" + delayTimeInMills);
        if (isApolloOpen) {
            view.requestLayout();
            view.invalidate();
            if (delayTimeInMills > 0L) {
                // 延时后再刷新一次
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            MR2Log.e(TAG, "forceInvalidate post delay VIEW IS NULL!!!");
                            return;
                        }
                        if (view.isAttachedToWindow()) {
                            view.requestLayout();
                            view.invalidate();
                        } else {
                            MR2Log.e(TAG, "forceInvalidate post delay but view is not attached");
                        }
                    }
                }, delayTimeInMills);
            }
        }
    }

    /**
     * Duration is in minutes. Above 60, bBigValue selects the leftover minutes and otherwise the
     * whole hours. For 75: true gives "15" and false gives "1". From 1 to 60 the value is returned
     * as is, so 60 gives "60". Below 1 it becomes "1". Pair it with getEtaUnit using the same
     * flag.
     */
    public static String getEtaValue(int duration, boolean bBigValue) {
        String valueEta = "";
        if (duration > 60) {
            if (bBigValue)
                valueEta += (duration % 60) + "";
            else valueEta += (duration / 60) + "";
        } else if (duration < 1) {     // 如果时间小于1分钟，就显示1分钟
            valueEta += 1 + "";
        } else valueEta += (duration) + "";
        return valueEta;
    }

    /**
     * 把EtaValue拆分成两个数字
     */
    public static int[] getNaviEtaValue(int duration) {
        int minuteEta = 0;
        int secondEta = 0;
        // Zero or negative input gives {0, 1}, so the display never shows nothing. Otherwise 125
        // splits into {2, 5}.
        if (duration <= 0) {
            secondEta = 1;
        } else {
            minuteEta = duration / 60;
            secondEta = duration % 60;
        }

        return new int[]{minuteEta, secondEta};
    }

    /**
     * ETA单位
     */
    public static String getEtaUnit(Context context, int duration, boolean bBigValue) {
        // The branching mirrors getEtaValue: above 60, bBigValue means the minute part and false
        // means the hour part. When context is null the Chinese constants are used instead of
        // string resources.
        if (duration > 60) {
            if (bBigValue) {
                if (context != null) {
                    return context.getString(R.string.nav_common_minute);
                }
                return STR_MINUTE;
            } else {
                if (context != null) {
                    return context.getString(R.string.nav_common_hour);
                }
                return STR_HOUR;
            }
        } else {
            if (context != null) {
                return context.getString(R.string.nav_common_minute);
            }
            return STR_MINUTE;
        }
    }

    /**
     * Same branching as getEtaUnit, but the minute part of a large value uses the single-character
     * minute unit.
     */
    public static String getEtaUnitForMulti(Context context, int duration, boolean bBigValue) {
        if (duration > 60) {
            if (bBigValue)
                return context == null ? STR_MINUTE_SINGLE : context.getString(R.string.nav_common_minute_single);
            else
                return context == null ? STR_HOUR : context.getString(R.string.nav_common_hour);
        } else
            return context == null ? STR_MINUTE : context.getString(R.string.nav_common_minute);
    }

    // 获取EDA单位是公里还是米
    public static String getEdaUnit(int meter) {
        // The threshold matches getEdaValue, which switches to one-decimal kilometres at 1000.
        if (meter < 1000) {
            return STR_METER;
        } else {
            return STR_MILE;
        }
    }

    public static String getEdaValue(int meter) {
        // Negative input and Integer.MAX_VALUE are treated as 0 metres, so the result is "0".
        meter = meter < 0 || meter == Integer.MAX_VALUE ? 0 : meter;
        if (meter < 1000) {
            return meter + "";
        } else {
            // Converts to tenths of a kilometre, then drops a trailing zero decimal. 2000 gives 20
            // and x=0, so "2". 1234 gives 12 and x=2, so "1.2". At 100 km or more the decimal is
            // dropped: 123456 gives 1234, x=4, then 123, so "123".
            meter = meter / 100;
            int x = meter % 10;
            if (x == 0) {
                return meter / 10 + "";
            } else {
                meter = meter / 10;
                if (meter >= 100) {
                    return meter + "";
                } else {
                    return meter + "." + x;
                }
            }
        }
    }

    /**
     * A null or empty pattern returns "". A new formatter is built on each call with the default
     * locale and time zone.
     */
    public static String formatTime(long date, String formatStr) {
        if (TextUtils.isEmpty(formatStr)) {
            return "";
        }
        Date d = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(d);
    }

    public static String formatCurrentTime(String formatStr) {
        // Uses the adjusted currentTimeMillis below, so a clock value in seconds is still
        // formatted as milliseconds.
        return formatTime(currentTimeMillis(), formatStr);
    }

    public static int getWindowWidth(Context context) {
        // For one manufacturer string the size is measured again on every call. Otherwise it is
        // measured only while the cache is 0 and a context is given. A null context with an empty
        // cache returns 0.
        if (RomHelper.getManufacturer().equals("huawei") ||
                (widthPixels == 0 && null != context)) {
            initScreenWidthHeight(context);
        }
        return widthPixels;
    }

    public static int getWindowHeight(Context context) {
        if (RomHelper.getManufacturer().equals("huawei") ||
                (heightPixels == 0 && null != context)) {
            initScreenWidthHeight(context);
        }
        return heightPixels;
    }

    /**
     * Converts dp to px by multiplying by the display density and truncating toward zero, with no
     * rounding. Density 2.75 and 10 dp give 27.
     */
    public static int dip(Context context, int dips) {
        return (int) (context.getResources().getDisplayMetrics().density * dips);
    }

    public static int dip(Context context, float dips) {
        return (int) (context.getResources().getDisplayMetrics().density * dips);
    }

    /**
     * A null view hashes to 0, the same key the no-argument overload uses, so the two share one
     * throttle slot.
     */
    public static boolean isFastClick(View view) {
        int hitCode = 0;
        if (null != view) {
            hitCode = view.hashCode();
        }
        return isFastClickInner(hitCode);
    }

    public static boolean isFastClick() {
        return isFastClickInner(0);
    }

    /**
     * A click on a different key than the last one is always allowed and records the key and time.
     * A repeat on the same key within 1000 ms returns true. lastTime is not moved on a rejected
     * click, so the window counts from the last accepted click.
     */
    public static boolean isFastClickInner(int hashCode) {
        boolean res = false;
        if (lastHashCode != hashCode) {
            lastHashCode = hashCode;
            lastTime = SystemClock.elapsedRealtime();
        } else {
            long current = SystemClock.elapsedRealtime();
            if (current - lastTime > 1000) {
                lastTime = current;
                res = false;
            } else {
                res = true;
            }
        }
        return res;
    }

    /**
     * Unlike isFastClickInner it ignores which view was clicked. It reuses lastTime with a 2000 ms
     * window.
     */
    public static boolean isFastClickFor2Second() {
        boolean res = false;

        long current = SystemClock.elapsedRealtime();
        if (current - lastTime > 2000) {
            lastTime = current;
            res = false;
        } else {
            res = true;
        }
        return res;
    }

    public static boolean isFastClickFor8Second() {
        boolean res = false;

        long current = SystemClock.elapsedRealtime();
        if (current - last8Time > 8000) {
            last8Time = current;
            res = false;
        } else {
            res = true;
        }
        return res;
    }

    /**
     * Every branch assigns a drawable, so the initial -1 is never returned.
     */
    public static int getHighWayResourceId(boolean isFastMode, boolean isDirectionEntrance) {
        int resourceId = -1;
        if (isFastMode) {
            if (isDirectionEntrance) {
                resourceId = R.drawable.nav_high_way_entrance_icon_fast;
            } else {
                resourceId = R.drawable.nav_high_way_exit_icon_fast;
            }
        } else {
            if (isDirectionEntrance) {
                resourceId = R.drawable.nav_high_way_entrance_icon;
            } else {
                resourceId = R.drawable.nav_high_way_exit_icon;
            }
        }
        return resourceId;
    }

    /**
     * 计算两个点之间的距离：
     * 由 locationA 到 locationB 的 距离可以分解成水平距离和垂直距离, 两者之间可以建立三角函数关系
     * 垂直距离: 可以通过纬度的大小来完成
     * 水平距离: 可以通过纬度的大小来求取执行纬度上相距一个经度的大小，再和经线之间的距离相乘求的
     *
     * @param fromLocation
     * @param toLocation
     * @return 距离 单位是 米
     */
    public static double distance(LatLng fromLocation, LatLng toLocation) {
        // Flat-plane approximation. The radius is interpolated linearly from the start latitude.
        // East-west distance uses the longitude difference times radius times cos(start latitude),
        // and north-south uses the latitude difference times radius. Good only for short spans.
        double fromLat = Math.toRadians(fromLocation.latitude);
        double fromLng = Math.toRadians(fromLocation.longitude);
        double endLat = Math.toRadians(toLocation.latitude);
        double endLng = Math.toRadians(toLocation.longitude);

        // At latitude 0 this is 90*21412/90+6356725 = 6378137 m, and at 90 it is 6356725 m.
        double t = (90 - fromLocation.latitude) * 21412 / 90 + 6356725; // 此纬度上的地球半径
        double x = (endLng - fromLng) * (t * Math.cos(fromLat));        // 此纬度上 水平距离
        double y = (endLat - fromLat) * t;                              // 此纬度上 垂直距离
        return Math.sqrt((x * x) + (y * y));                            // 水平距离 和垂直距离 计算（相距的距离）
    }

    /**
     * Unlike isLatLngNull, a null argument is reported as invalid rather than passed on.
     */
    public static boolean isLatLngValid(LatLng latLng) {
        return latLng != null &&
                isLatLngCorrect(latLng);
    }

    public static boolean isLatLngNull(LatLng latlng) {
        if (null == latlng) {
            return true;
        }

        // Inverted test. It returns true when the point is missing or fails locateCorrect,
        // including (0,0).
        return !locateCorrect(latlng.latitude, latlng.longitude);
    }

    public static boolean isLatLngCorrect(LatLng latlng) {
        // Exactly (0,0) counts as unset. The range limits are inclusive, so ±90 and ±180 pass.
        if (Double.compare(latlng.latitude, 0) == 0 && Double.compare(latlng.longitude, 0) == 0)
            return false;
        if (latlng.longitude > 180)
            return false;
        if (latlng.latitude > 90)
            return false;
        if (latlng.longitude < -180)
            return false;
        if (latlng.latitude < -90)
            return false;
        return true;
    }

    public static boolean locateCorrect(double lat, double lon) {
        // Same rules as isLatLngCorrect, except the (0,0) test goes through IMathUtil.equal
        // instead of an exact Double.compare.
        if (IMathUtil.equal(lat, 0) && IMathUtil.equal(lon, 0))
            return false;
        if (lon > 180)
            return false;
        if (lat > 90)
            return false;
        if (lon < -180)
            return false;
        if (lat < -90)
            return false;
        return true;
    }

    /**
     * 计算两个经纬度之间的距离
     *
     * @param x  起点经度
     * @param y  起点纬度
     * @param x1 终点经度
     * @param y1 终点纬度
     */
    public static double calcdistance(double x, double y, double x1, double y1) {
        // Same approximation as distance(), but the arguments are longitude first, and it uses the
        // pi constant instead of Math.toRadians.
        double radLat1 = y * pi / 180.0;
        double radLng1 = x * pi / 180.0;
        double radLat2 = y1 * pi / 180.0;
        double radLng2 = x1 * pi / 180.0;

        double t = (90 - y) * 21412 / 90 + 6356725;  // 此纬度上的地球半径
        double a_def = (radLng2 - radLng1) * (t * Math.cos(radLat1));    // 此纬度上 水平距离
        double b_def = (radLat2 - radLat1) * t;    // 此纬度上 垂直距离
        return Math.sqrt(a_def * a_def + b_def * b_def);
    }

    public static double calcdistance(LatLng from, LatLng to) {
        // Swaps to the (longitude, latitude) order that the four-argument overload expects.
        return calcdistance(from.longitude, from.latitude, to.longitude, to.latitude);
    }

    public static LatLng getLastKnownLocation(Context context) {
        // Returns null when there is no last location or when it fails locateCorrect. Unlike
        // toLatLng, it does not check isReliable.
        DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
        if (location == null) {
            return null;
        }
        LatLng ret = new LatLng(location.getLatitude(), location.getLongitude());
        if (isLatLngNull(ret)) {
            ret = null;
        }
        return ret;
    }

    /**
     * 返回可以进行navigation的坐标,如果不能，返回null
     */
    public static LatLng getCurrentLocation(Context context) {
        // A remote switch chooses between an age-based check and the older reliability-based
        // check. Both can return null.
        if (MapNavApollo.getCurrentLocationNew()) {
            return getCurrentLocationNew(context);
        } else {
            return getCurrentLocationOld(context);
        }
    }

    /**
     * The fix's age in ms is compared with a configured limit in seconds times 1000. With a limit
     * of 30, a fix 31000 ms old is rejected. Either outcome is reported with the provider before
     * returning.
     */
    public static LatLng getCurrentLocationNew(Context context) {
        LatLng ret = null;
        DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
        if (location != null) {
            long time = System.currentTimeMillis() - location.getLocalTime();
            long interval = MapNavApollo.getCurrentLocationNewTime() * 1000;
            if (time > interval) {
                MR2Log.i(TAG, "getCurrentLocationNew location is not effect:" + location);
                NavigationOmegaReport.getCurrentLocationNewReport(location.getProvider(), "false");
            } else {
                NavigationOmegaReport.getCurrentLocationNewReport(location.getProvider(), "true");
                MR2Log.i(TAG, "getCurrentLocationNew location is effect:" + location);
                ret = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return ret;
    }

    public static LatLng getCurrentLocationOld(Context context) {
        DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
        MR2Log.i(TAG, "getCurrentLocationOld location:" + location);
        return UtilsFunction.toLatLng(location);
    }

    /**
     * 获取Drawable对应的Bitmap
     */
    public static Bitmap drawableToBitmap(Context mContext, Drawable drawable) {
        // The bitmap spans the cached screen width and is 197 dp tall. The drawable is stretched
        // to fill it.
        int width = getWindowWidth(mContext);
        int height = dip(mContext, 197);
        Bitmap bitmap = Bitmap.createBitmap(width, height
                , Bitmap.Config.ARGB_4444);
        // 建立对应bitmap的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        // 把drawable内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The input is in seconds. Negative values and Integer.MAX_VALUE become 0. Seconds are rounded
     * to the nearest minute, half up: 89 gives 1, and 90 gives 2 because the remainder 30 rounds
     * up.
     */
    public static int filterTimeToMinutes(long time) {
        // 保护
        if (time < 0 || time == Integer.MAX_VALUE) {
            time = 0;
        }
        // The cast binds before the division, so the long is narrowed to int first.
        int minutes = (int) time / 60;
        if (time % 60 >= 30)
            minutes++;
        return minutes;
    }

    /**
     * 显示View到一个位图中
     **/
    public static Bitmap createBitmapFromView(View v) {
        // The view must already have a non-zero measured size, since createBitmap rejects a zero
        // width or height. The background is drawn first, or solid white when there is none, and
        // the view is drawn on top.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bitmap);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(0xFFFFFFFF);
        }
        v.draw(c);
        return bitmap;
    }

    public static Bitmap drawRoundCorner(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        final int color = 0xff000000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setColor(color);

        // Starts from fully transparent pixels so everything outside the rounded shape stays
        // clear.
        canvas.drawARGB(0, 0, 0, 0);

        final RectF rectF = new RectF(0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // SRC_IN keeps the source bitmap only where the opaque rounded rectangle was drawn. The
        // result is the input clipped to rounded corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static Bitmap drawBottomRoundCorner(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        final int color = 0xff000000;
        final Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(color);

        canvas.drawARGB(0, 0, 0, 0);

        final RectF rectF = new RectF(0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // A square strip as tall as the radius covers the top rounded corners. After masking, only
        // the bottom corners stay rounded.
        final Rect rectT = new Rect(0, 0, bitmap.getWidth(), pixels);

        canvas.drawRect(rectT, paint);

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static void openPayActivity(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("unidriver://web?url=https://pay.example/qrcode/index.html?scene_id=S002&utmSource=driver_app&utmMedium=utmmedia_map&utmCampaign=paymentcode"));
        // Starts a view intent for a fixed deep-link URI through the given context.
        context.startActivity(intent);
    }

    public static void initScreenWidthHeight(Context context) {
        // An Activity on API 17+ gives the real display size, which includes system bars. Any
        // other context, or an older API, uses the resource display metrics.
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                UtilsFunction.widthPixels = dm.widthPixels;
                UtilsFunction.heightPixels = dm.heightPixels;
            }
        } else {
            Activity activity = (Activity) context;
            DisplayMetrics realDm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(realDm);
            UtilsFunction.widthPixels = realDm.widthPixels;
            UtilsFunction.heightPixels = realDm.heightPixels;
        }

        int widthpixel = UtilsFunction.widthPixels;
        int heightpixel = UtilsFunction.heightPixels;
        // Swaps so the cached width is always the shorter side, whatever the current orientation.
        if (widthpixel > heightpixel) {
            UtilsFunction.widthPixels = heightpixel;
            UtilsFunction.heightPixels = widthpixel;
        }
    }

    public static void releaseImageViewBitmap(ImageView v) {
        if (v == null) {
            return;
        }

        // Only a BitmapDrawable background is released. It is detached from the view before
        // recycling, so the view never draws a recycled bitmap.
        Drawable drawable = v.getBackground();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            v.setBackgroundDrawable(null);
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public static BitmapDrawable getImageViewDrawable(ImageView v) {
        if (v == null) {
            return null;
        }

        Drawable drawable = v.getBackground();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return (BitmapDrawable) drawable;
        }

        return null;
    }


    /**
     * Long screens get the smaller scale, and getBigBitmapHeight divides by it.
     */
    public static float getBigViewScaleInOrderNav(Context context) {
        return isLongPhone(context) ? 1.4f : 1.6f;
    }

    public static float getBigViewScaleInSelfNav(Context context) {
        return isLongPhone(context) ? 1.2f : 1.4f;
    }

    public static int getBigBitmapHeight(Context context, float scale) {
        int screenWidth = getWindowWidth(context);
        // Width less 20 dp, divided by the scale and rounded, plus 56 dp. For example, with width
        // 1080, a 20 dp margin of 60 px and a 56 dp addition of 168 px at scale 1.4: 1020/1.4 ≈
        // 728.6, rounded to 729, plus 168 gives 897.
        return (int) ((screenWidth - DisplayUtils.dip2px(context, 20.f)) / scale + 0.5F) + DisplayUtils.dip2px(context, 56.0F);
    }

    public static boolean isLongPhone(Context context) {
        int width = getWindowWidth(context);
        int height = getWindowHeight(context);
        if (width > 0 && height > 0) {
            // Ratio of short side to long side from the portrait cache. 1080x2340 gives about
            // 0.46, which is long. 1080x1920 gives 0.5625, which is not. If either size is unknown
            // (0), the result is false.
            float scale = width * 1.0f / height;
            MR2Log.i(TAG, "isLongPhone:w:" + width + ", h:" + height + ", s:" + scale + "|0.54");
            if (scale < 0.54f) {
                return true;
            }
        }
        return false;
    }

    public static boolean isToday(long times) {
        Date date1 = new Date(times);
        Date date2 = new Date();
        // Compares year, month and day in the default time zone through the legacy Date getters.
        return date1.getYear() == date2.getYear() &&
                date1.getMonth() == date2.getMonth() &&
                date1.getDate() == date2.getDate();
    }

    public static long currentTimeMillis() {
        long res = System.currentTimeMillis();
        // A clock value below 1e11 is taken to be in seconds and scaled to milliseconds. Real
        // millisecond values are far above this bound.
        if (res < (long) (1e11)) {
            res = res * 1000;
        }
        return res;
    }

    /**
     * 根据当前时间和需要通过的时间，生成通过后日期、星期，时间字符串
     *
     * @param passTime 分钟
     */
    public static String[] getLightNaviArriveTime(int passTime) {
        return getLightNaviArriveTime("预计", passTime);
    }

    /**
     * Returns {prefix plus day label, HH:mm}. The day label is empty for today, "明天" for tomorrow,
     * and the weekday name for any later day. For example, 30 minutes added at 23:50 gives 00:20
     * and the label "明天".
     */
    public static String[] getLightNaviArriveTime(String dateTimePrefix, int passTime) {
        String[] arriveStr = new String[2];
        arriveStr[0] = dateTimePrefix;
        // 到达时间
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, passTime);
        arriveStr[1] = df_24.format(calendar.getTime());
        // 到达时间 date和到达时间day
        Calendar arriveTimeDate = Calendar.getInstance();
        // Builds today at 23:59:59, keeping the current milliseconds, as the end-of-day boundary.
        // Adding one day below turns it into the end of tomorrow.
        arriveTimeDate.set(Calendar.SECOND, 59);
        arriveTimeDate.set(Calendar.MINUTE, 59);
        arriveTimeDate.set(Calendar.HOUR_OF_DAY, 23);
        if (calendar.after(arriveTimeDate)) {// 到达时间在今天以后
            arriveTimeDate.add(Calendar.DATE, 1);
            if (calendar.after(arriveTimeDate)) {// 到达时间在明天以后
                int arriveTimeDay = calendar.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which sets the order of
                // the cases.
                switch (arriveTimeDay) {
                    case 1:
                        arriveStr[0] += "周日";
                        break;
                    case 2:
                        arriveStr[0] += "周一";
                        break;
                    case 3:
                        arriveStr[0] += "周二";
                        break;
                    case 4:
                        arriveStr[0] += "周三";
                        break;
                    case 5:
                        arriveStr[0] += "周四";
                        break;
                    case 6:
                        arriveStr[0] += "周五";
                        break;
                    case 7:
                        arriveStr[0] += "周六";
                        break;
                }
            } else {// 到达时间在明天
                arriveStr[0] += "明天";
            }
        }
        return arriveStr;
    }

    /**
     * 根据时间获取单位
     *
     * @param passTime 分钟
     */
    public static String getLightNaviEtaUnit(int passTime) {
        // Matches getLightNaviEtaValue, which switches to hours above 120 minutes.
        if (passTime <= 120) {// 2小时以内 单位显示为分钟
            return STR_MINUTE;
        }
        return STR_HOUR;
    }

    /**
     * 根据时间获取小时value
     *
     * @param passTime 分钟
     */
    public static String getLightNaviEtaValue(int passTime) {
        String value;
        if (passTime <= 120) {
            // Up to two hours the value stays in minutes, and anything at or below 0 shows as 1.
            passTime = passTime <= 0 ? 1 : passTime;
            value = passTime + "";
        } else {
            // Adds 3 minutes, then truncates to one decimal of an hour, dropping a zero decimal.
            // 150 gives 153/60 = 2.55, truncated to "2.5". 177 gives 180/60 = 3.0, shown as "3".
            passTime += 3;// 加3分钟
            float valueF = passTime / 60.0F;
            valueF *= 10;
            int valueInt = (int) valueF;
            int valueFloat = valueInt % 10;
            if (valueFloat > 0) {// 有小数点，显示小数点
                value = valueInt / 10 + "." + valueFloat;
            } else {
                value = valueInt / 10 + "";
            }
        }
        return value;
    }

    public static String getTimeString(Date date) {
        // A new formatter per call, fixed to the China locale, giving strings such as 20240101
        // 08:30:00.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINA);
        return format.format(date);
    }

    public static DiDiTtsText getVoice(String text) {
        return new DiDiTtsText(text);
    }

    public static DiDiTtsText getVoiceDing() {
        // Builds a TTS item that points at a bundled start-of-navigation sound file, with a single
        // space as its text.
        return new DiDiTtsText(0, " ", "navi/nav_start.wav", "");
    }

}
