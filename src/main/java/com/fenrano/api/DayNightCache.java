/*
 * Keeps today's sunrise and sunset, as decimal hours, in static fields shared across the app, and
 * fills them in three tiers: memory, then a database row keyed by today's date, then an
 * asynchronous protobuf POST carrying the user's phone, login ticket and location. updateSunTimes
 * is the entry point; it tries both caches and falls through to requestSunTimes only when neither
 * holds today's values and no request is in flight. A network answer is shifted by configurable
 * minute offsets, then written to memory, handed to DayNightManager and stored in the database.
 * setContext must run first, or requests return without doing anything.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.constant.HostConstant;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.daynight.DayInfo;
import com.didi.nav.sdk.common.daynight.DayNightDB;
import com.didi.nav.sdk.common.daynight.DayNightManager;
import com.didi.nav.sdk.common.daynight.WeatherWrapper;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DayNightCache {
    /**
     * Application context used to create the RPC client; while it is null, requestSunTimes returns
     * at once.
     */
    public static Context sContext;
    /**
     * Date, as yyyy-MM-dd, on which sRise and sSunset were last saved; the in-memory times count
     * as current only while it equals today's date.
     */
    public static String sDate = "";
    /**
     * True from just before a request is enqueued until its response or failure is handled, so
     * overlapping calls return early instead of sending a second request.
     */
    public static boolean requesting = false;
    /**
     * Set by the first response or failure and reset to false nowhere in this class; it stops a
     * request only together with sDate being today.
     */
    public static boolean responded = false;
    /**
     * Double.MIN_VALUE, the smallest positive double, marks a time that has not been loaded;
     * isCacheValid compares against it exactly, so any real hour value, such as 6.5 for 06:30,
     * counts as loaded.
     */
    public static double sRise = Double.MIN_VALUE;
    public static double sSunset = Double.MIN_VALUE;
    /**
     * Set by updateSunTimes before each request and read by the response handler, which saves the
     * times against this location rather than the one passed to requestSunTimes.
     */
    public static LatLng sLastLocation;
    /**
     * Replaced with a newly created client on every request.
     */
    public static HttpClient mHttpRpcClient;

    public static void requestSunTimes(LatLng loc) {
        if (sContext == null) {
            return;
        }

        if (requesting) {
            return;
        }

        // A null request means the phone number or login ticket is missing; returning here leaves
        // requesting false, so a later call can try again once both are available.
        WeatherWrapper.weatherReq req = buildWeatherRequest(loc);

        if (req == null) {
            return;
        }

        // Set before enqueueing, so a call that arrives while this request is in flight stops at
        // the in-flight check above.
        requesting = true;

        mHttpRpcClient = (HttpClient) new RpcServiceFactory(sContext).getRpcClient("http");

        String url = HostConstant.getTwilightUrl();
        MR2Log.i("daynight", "doPost Start: " + url + " req");

        RpcRequestImpl.RequestBuilder requestBuilder = new RpcRequestImpl.RequestBuilder();
        // The body is the serialized protobuf request, sent as binary.
        requestBuilder.withUrl(url)
                .withMethod(HttpMethod.POST, HttpRequestFactory.create(MediaType.BINARY, req.toByteArray()));
        // The post goes through a client rebuilt from mHttpRpcClient's builder after
        // SslConfigurator processes that builder; enqueue returns at once and the outcome arrives
        // in one of the two callbacks.
        SslConfigurator.addSslSocketFactoryForBuilder(mHttpRpcClient.newBuilder()).build()
                .newRpc(requestBuilder.build())
                .enqueue(new RpcService2.Callback2() {
                    @Override
                    public void onSuccess(RpcResponseImpl response) {
                        MR2Log.i("daynight", "HTTP--onSuccess");
                        try {
                            // A failure while reading or parsing the body falls into the catch
                            // below and is forwarded as a failure, so requesting is cleared on
                            // every path.
                            byte[] resBody = new ByteArrayParser().readBytes(response.getBody().getContent());
                            WeatherWrapper.weatherRes res = new Wire().parseFrom(resBody, WeatherWrapper.weatherRes.class);
                            forwardWeatherResponse(res, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MR2Log.i("daynight", " Exception:" + e.toString());
                            forwardWeatherResponse(null, e);
                        }
                    }

                    @Override
                    public void onFailure(RpcRequestImpl rpcRequest, IOException e) {
                        MR2Log.i("daynight", "HTTP--onFailure");
                        // Transport failures take the same route as a bad body: a null response
                        // plus the exception.
                        forwardWeatherResponse(null, e);
                    }
                });
    }

    /**
     * Returns null when either the phone number or the login ticket is empty, and the caller skips
     * the request in that case. Coordinates are narrowed to float, which keeps about seven
     * significant digits, and the ticket is masked in the log.
     */
    public static WeatherWrapper.weatherReq buildWeatherRequest(LatLng loc) {
        String phone = NavigationGlobalInfo.getInstance().getUserPhoneNumber();
        String token = NavigationGlobalInfo.getInstance().getUserLoginTicket();
        MR2Log.i("daynight", "request--phone:" + phone + " token:" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(token)) {
            return null;
        }
        WeatherWrapper.geoPoint geo = WeatherWrapper.geoPoint.newBuilder()
                .setLatitude((float) loc.latitude)
                .setLongitude((float) loc.longitude)
                .build();
        return WeatherWrapper.weatherReq.newBuilder()
                .setPhone(phone)
                .setToken(token)
                .setReqType(WeatherWrapper.weatherReqType.ByGeo)
                .setGeo(geo)
                .build();
    }

    /**
     * Calls onWeatherResponse directly on the calling thread, which for network results is the
     * thread running the RPC callback.
     */
    public static void forwardWeatherResponse(final WeatherWrapper.weatherRes res, final Exception e) {
        onWeatherResponse(res, e);
    }

    /**
     * Clears requesting and marks responded before looking at the result, so a failure also frees
     * the next request.
     */
    public static void onWeatherResponse(WeatherWrapper.weatherRes res, Exception e) {
        requesting = false;
        responded = true;
        // An errorCode of 0 is treated as success, and only the first sunrise and sunset entries
        // are used.
        if (res != null && res.errorCode == 0) {
            String sunrise = res.weatherData.getAstroSunrise(0);
            String sunset = res.weatherData.getAstroSunset(0);
            String cityName = res.weatherData.getCityName();
            MR2Log.i("daynight", "From Net:Sunrise:" + sunrise + " Sunset:" + sunset + " cityName:" + cityName);
            // If either time is empty nothing is saved, so sDate stays unchanged and the next
            // updateSunTimes call requests again.
            if (!TextUtils.isEmpty(sunrise) && !TextUtils.isEmpty(sunset)) {
                double rise = parseTimeToHours(sunrise);
                double set = parseTimeToHours(sunset);
                double sunriseExtra = 0;
                double sunsetExtra = 0;
                try {
                    // Offsets are read as minutes and converted to hours, e.g. "30" becomes 0.5.
                    // If the sunset value fails to parse, the sunrise offset already read is kept
                    // and the sunset offset stays 0.
                    sunriseExtra = Double.valueOf(MapNavApollo.getSunriseExtra()) / 60;
                    sunsetExtra = Double.valueOf(MapNavApollo.getSunsetExtra()) / 60;
                    MR2Log.i("daynight", "sunsetExtra:" + sunsetExtra + " sunriseExtra:" + sunriseExtra);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }

                // Example: sunrise "06:15" parses to 6.25, and with a 30 minute offset lastRise
                // becomes 6.75.
                double lastRise = rise + sunriseExtra;
                double lastSet = set + sunsetExtra;

                MR2Log.i("daynight", "From Net Last Sunrise:" + lastRise + " Sunset:" + lastSet);
                // Memory and DayNightManager are updated before the database row, which is written
                // under today's date together with the city name.
                saveSunTimes(lastRise, lastSet, sLastLocation);
                saveSunTimesToDb(cityName, lastRise, lastSet, sLastLocation);
            }
        } else {
            // -1 is reported when there is no response object, as on a transport or parse failure.
            int ret = -1;
            String errorMsg = "";
            if (res != null) {
                ret = res.errorCode;
                errorMsg = res.errMsg;
            }
            MR2Log.i("daynight", "From Net--error ret:" + ret + " errorMsg:" + errorMsg);
        }
    }

    /**
     * Order matters: cache first, then the in-flight check. After a response, no further request
     * is made while responded stays true and the loaded times are stamped with today's date.
     */
    public static void updateSunTimes(LatLng location) {
        // A memory or database hit for today ends the call here, even while a request is in
        // flight.
        if (loadFromCache(location)) {
            return;
        }

        if (requesting) {
            return;
        }

        // This blocks only when sDate is today, and only a successful save sets it. After a failed
        // response with no save today, the next call requests again.
        if (responded && sDate.equals(getCurrentDate())) {
            return;
        }

        // Stored before the request so that the response handler saves the times against this
        // location.
        sLastLocation = location;
        requestSunTimes(location);
    }

    /**
     * Returns true when memory already holds today's times or a database row exists for today. A
     * row is copied into memory through saveSunTimes, which restamps sDate and pushes the stored
     * times and location to DayNightManager without writing the database again.
     */
    public static boolean loadFromCache(LatLng location) {
        if (isCacheValid(location)) {
            return true;
        }

        String currentDate = getCurrentDate();
        DayInfo info = DayNightDB.getInfo(currentDate);

        if (info == null) {
            return false;
        }

        MR2Log.i("daynight", "From Cache:" + info.toString());

        saveSunTimes(info.sunRise, info.sunSet, info.location);

        return true;
    }

    /**
     * Valid only when both times have been set and were saved on today's date.
     */
    public static boolean isCacheValid(LatLng location) {
        if (sRise != Double.MIN_VALUE && sSunset != Double.MIN_VALUE) {
            String currentDate = getCurrentDate();
            if (sDate.equals(currentDate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts "H:mm" text to decimal hours: "18:45" gives 18 + 45/60 = 18.75. Text that does not
     * split into exactly two parts, such as "18:45:00", gives 0. If the hour parses but the
     * minutes do not, the hour alone is returned, so "18:xx" gives 18.0.
     */
    public static double parseTimeToHours(String time) {
        double hour = 0;
        double minutes = 0;
        try {
            String[] times = time.split(":");
            if (times != null && times.length == 2) {
                hour = Integer.parseInt(times[0]);
                minutes = Integer.parseInt(times[1]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return hour + minutes / 60.0;
    }

    /**
     * Formats the current time as yyyy-MM-dd in the device's default time zone, so the cached day
     * rolls over at local midnight. A new formatter is made on each call, so no formatter is
     * shared between threads.
     */
    public static String getCurrentDate() {
        try {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keeps the application context rather than the one passed in; a null argument leaves any
     * earlier context in place.
     */
    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    /**
     * Stamping sDate with today's date is what makes isCacheValid return true for the rest of the
     * day.
     */
    public static void saveSunTimes(double rise, double set, LatLng loc) {
        MR2Log.i("daynight", "postResult--rise:" + rise + " set:" + set);
        sDate = getCurrentDate();
        sRise = rise;
        sSunset = set;
        DayNightManager.setSunRiseAndSet(rise, set, loc);
    }

    /**
     * Stores one DayInfo under today's date, where loadFromCache finds it on later calls the same
     * day.
     */
    public static void saveSunTimesToDb(String cityName, double rise, double set, LatLng loc) {
        String currentDate = getCurrentDate();
        DayNightDB.save(new DayInfo(currentDate, rise, set, cityName, loc));
    }
}
