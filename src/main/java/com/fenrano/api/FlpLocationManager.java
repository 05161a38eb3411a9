/*
 * Runs a fusion location provider only while at least one LocationCallback is registered: the
 * first addListener calls start, and a removeListener that leaves the set empty calls stop. start
 * connects the provider's log, fused-location and network-location hooks, then subscribes GPS,
 * NMEA, Bluetooth and order-event feeds that push data into the provider. Raw GPS fixes are
 * converted from WGS-84 to GCJ coordinates before they reach the provider. Fused results are
 * cached, then posted to the dispatch handler, which calls each registered callback. init must run
 * before the first addListener, or start returns without connecting anything.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.didi.flp.FLPLocationListener;
import com.didi.flp.FLPNlpManager;
import com.didi.flp.FusionLocationProvider;
import com.didi.flp.IBamaiLogInterface;
import com.didi.flp.data_structure.NetLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Flp 和 Gps 的管理
 */
public class FlpLocationManager implements OrderEventListener {

    /**
     * The JVM initializes this holder class once, on its first access from getInstance, so the
     * single instance is built lazily.
     */
    public static class SingletonHolder {
        public static final FlpLocationManager INSTANCE = new FlpLocationManager();
    }

    public static FlpLocationManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private FlpLocationManager() {
    }

    /**
     * Codes passed to the provider and to AirportSceneFilter; toDriverStateCode also yields 3 to 6
     * for later order stages.
     */
    public static final int STATE_OFF = 0;

    public static final int STATE_ON = 1;

    public static final int STATE_PAUSED = 2;

    /**
     * 司机状态未知
     */
    public static final int STATE_UNKNOWN = -1;

    /**
     * Static and written only by onOrderEvent; it stays STATE_UNKNOWN until the first event and
     * holds Integer.MIN_VALUE after an unmapped one.
     */
    public static int mDriverState = STATE_UNKNOWN;
    /**
     * 订单 id
     */
    public static String mOrderId = "";

    /**
     * Returns the numeric code as text, for example "-1" before any order event or "4" after
     * ORDER_ONTRIP.
     */
    public static String getDriverStateString() {
        return String.valueOf(mDriverState);
    }

    public static String getOrderId() {
        return mOrderId;
    }

    /**
     * Set by init; start uses its application context.
     */
    public Context mContext;

    public BluetoothLocationTransfer mBluetoothManager;

    /** 上次设置给 FLP 的 wifi 位置 */
    public DidiWifiLocation mLastWifiLocation;

    /**
     * Forwards only while the provider is running, and skips points closer than 1 m to the last
     * forwarded one. mLastWifiLocation changes only when a point is forwarded, so three points
     * each 0.6 m apart on a line send the first and the third (1.2 m away). A null conversion is
     * forwarded and stored, so the next point skips the distance check.
     */
    public void updateWifiLocation(DidiLocation loc) {
        if (mFlpProvider != null) {
            DidiWifiLocation wifiLocation = loc.toDidiWifiLocation();
            // 与上次位置相距不足 1 米时不再更新
            if (mLastWifiLocation != null && wifiLocation != null) {
                double distance = CoordinateUtils2.calcdistance(wifiLocation.getLon(), wifiLocation.getLat(), mLastWifiLocation.getLon(), mLastWifiLocation.getLat());
                if (distance < 1) {
                    return;
                }
            }
            mFlpProvider.setDidiWifiLocation(wifiLocation);
            mLastWifiLocation = wifiLocation;
        }
    }

    /**
     * Only stores the context; nothing starts until addListener.
     */
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * Returns -1 while the provider is not running.
     */
    public int getTunnelFlag () {
        if (mFlpProvider != null) {
            return mFlpProvider.getTunnelFlag();
        } else {
            return -1;
        }
    }


    /**
     * Called from addListener under its lock. The NLP thread is started before the provider, so
     * requests from requestNLPAsync have a thread to post to.
     */
    private void start() {
        if (mContext == null) {
            return;
        }
        ThreadHelper.getNlpThread().start();
        mFlpProvider = FusionLocationProvider.getInstance(mContext.getApplicationContext());
        mFlpProvider.setFLPLogInterface(new IBamaiLogInterface() {
            @Override
            public void log(String s) {
                LocationLogger.logBamai(s);
            }

            @Override
            public void forceLog(String s) {
                LocationLogger.forceLogBamai(s);
            }

            @Override
            public void logForUploadUGC(String s) {
                UgcLogUploader.getInstance().logForUploadUGC(s);

            }
        });
        // Each fix is cached first, then delivered on the dispatch handler, so callbacks run there
        // and not on the provider's thread.
        mFlpProvider.setFLPLocationListener(new FLPLocationListener() {
            @Override
            public void onLocationChanged(final Location location) {
                LastGpsCache.cacheLocation(location);
                LowConfidenceMonitor.getInstance().setLowConfidenceStatus(false);
                ThreadHelper.getDispatchHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyLocation(location);
                    }
                });
            }

            @Override
            public void onDLocationChanged(final DLocation dLocation) {
                LastGpsCache.cacheDLocation(dLocation);
                // Fixes whose source is "flp-inertial" leave the low-confidence status unchanged;
                // every other fix clears it.
                if (!Objects.equals(dLocation.getSource(), "flp-inertial")) {
                    LowConfidenceMonitor.getInstance().setLowConfidenceStatus(false);
                }
                ThreadHelper.getDispatchHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDLocation(dLocation);
                    }
                });
            }

            @Override
            public void onLocationError(int errorCode) {
            }
        });
        // The provider hands over its result listener through this model, and requestNlpLocation
        // answers through it.
        mFlpProvider.setNLPModel(new FLPNlpManager.INLPModel() {
            @Override
            public void setNLPResultListener(FLPNlpManager.NLPResultListener listener) {
                mNlpResultListener = listener;
            }

            @Override
            public void requestNLPAsync(final long reqid, final Location location) {
                ThreadHelper.getNlpThread().post(new Runnable() {
                    @Override
                    public void run() {
                        // Stored just before the request runs, so requestNlpLocation's copy of the
                        // id belongs to this request.
                        mNlpRequestId = reqid;
                        requestNlpLocation(location);
                    }
                });
            }
        });
        mFlpProvider.setUid(ContextUtils.getUid(mContext));
        mFlpProvider.start();

        // These feeds are subscribed after the provider starts, and their callbacks drop data once
        // stop sets mFlpProvider to null.
        mGpsManager = GpsManager.getInstance();
        mGpsManager.init(mContext);
        mGpsManager.addLocationListener(mGpsListener);

        mGpsManager.addObserver(mGpsStatusListener);

        mBluetoothManager = BluetoothLocationTransfer.getInstance();
        mBluetoothManager.addListener(mBluetoothListener);

        LocationDispatcher.getInstance().addOrderEventListener(this);
    }

    /**
     * Reverses start and nulls each field, so late callbacks find no provider and ignore their
     * input.
     */
    private void stop() {
        LocationLogger.logBamai("FLPManager stop mFLPProvider="+mFlpProvider+" mGpsManager="+mGpsManager);
        ThreadHelper.getNlpThread().stop();
        if (mGpsManager != null) {
            mGpsManager.removeLocationListener(mGpsListener);
            mGpsManager.removeObserver(mGpsStatusListener);
            mGpsManager = null;
        }
        if (mFlpProvider != null) {
            mFlpProvider.stop();
            mFlpProvider = null;
        }

        if (this.mBluetoothManager != null) {
            this.mBluetoothManager.removeListener(this.mBluetoothListener);
            this.mBluetoothManager = null;
        }

        LocationDispatcher.getInstance().removeOrderEventListener(this);
    }

    /**
     * Dropped, and only logged, while the provider is not running.
     */
    public void setNaviStopInfo (int status) {
        if (mFlpProvider != null) {
            mFlpProvider.setNaviStopInfo(status);
        } else {
            LocationLogger.forceLogBamai("FLPManager::setNaviStopInfo mFLPProvider is null");
        }
    }

    public interface LocationCallback {
        void onLocationChanged(Location location);

        void onDLocationChanged(DLocation dLocation);

        void onLocationError2(int errorCode);
    }

    /**
     * Copy-on-write, so notify loops on the dispatch handler can iterate while add and remove
     * change the set from other threads.
     */
    public CopyOnWriteArraySet<LocationCallback> mListeners = new CopyOnWriteArraySet<>();

    /**
     * start runs only when the set goes from empty to non-empty. Adding the same callback twice
     * keeps one entry.
     */
    public synchronized void addListener(LocationCallback listener) {
        if (mListeners.size() == 0) {
            start();
        }
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Also calls stop when removing from a set that was already empty. stop's null checks skip the
     * teardown steps, but it still logs, stops the NLP thread and unregisters the order listener
     * again.
     */
    public synchronized void removeListener(LocationCallback listener) {
        mListeners.remove(listener);
        if (mListeners.size() == 0) {
            stop();
        }
    }

    public FusionLocationProvider mFlpProvider;

    public GpsManager mGpsManager;

    /**
     * Supplied by the provider through setNLPResultListener. Read on the callback handler.
     */
    public FLPNlpManager.NLPResultListener mNlpResultListener;

    public long mNlpRequestId;

    /**
     * Taken when a request starts and used as the timestamp of every NetLocation from that
     * request.
     */
    public long mLastNlpTime;

    /**
     * Runs on the NLP thread and blocks on request.execute. The id is copied first, so the posted
     * answer carries this request's id even if a later request overwrites mNlpRequestId.
     */
    private void requestNlpLocation(Location location) {
        if (location == null) {
            return;
        }

        final long reqId = mNlpRequestId;
        final LocRequest request = new LocRequest(mContext);
        mLastNlpTime = System.currentTimeMillis();
        LocationReport report = request.getReport();
        // Network results are requested only when the report's flag is wifi or mixed. Any other
        // flag answers with an error.
        if (report.validFlag == LocationSource.wifi.ordinal() ||
                report.validFlag == LocationSource.mixed.ordinal()) {
            final List<NetLocation> nlpList = new ArrayList<>();
            LocationError error = new LocationError();
            request.setLocation(location, 1);
            LocResponse response = request.execute(error);
            // If the response or its location list is null, the provider is answered with
            // onNLPErr(0) on the callback handler.
            if (response != null && response.locations != null) {
                // All fixes from one response share the same timestamp, mLastNlpTime.
                List<LocationFix> list = response.locations;
                for (LocationFix fix : list) {
                    nlpList.add(toNetLocation(fix, mLastNlpTime));
                }
                // The answer is posted to the callback handler, and it is dropped if the provider
                // has not set a listener.
                ThreadHelper.getCallbackHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNlpResultListener != null) {
                            mNlpResultListener.onNLPResult(reqId, nlpList);
                        }
                    }
                });
            } else {
                postNlpErr();
            }
        } else {
            postNlpErr();
        }
    }

    /**
     * Both failure paths report error code 0.
     */
    private void postNlpErr() {
        ThreadHelper.getCallbackHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mNlpResultListener != null) {
                    mNlpResultListener.onNLPErr(0);
                }
            }
        });
    }

    /**
     * Copies the GCJ coordinates. The timestamp is the request start time, not a per-fix time.
     */
    private NetLocation toNetLocation(LocationFix fix, long timeStamp) {
        NetLocation netLocation = new NetLocation();
        netLocation.setTimeStamp(timeStamp);
        netLocation.setAccuracy(fix.accuracy);
        netLocation.setConfidence(fix.confidence);
        netLocation.setLat(fix.latGcj);
        netLocation.setLon(fix.lonGcj);
        return netLocation;
    }

    /**
     * Fields are read into locals, so a stop on another thread that nulls them cannot cause a null
     * dereference between the check and the use.
     */
    public GpsManager.LocationCallback mGpsListener = new GpsManager.LocationCallback() {
        @Override
        public void onLocation(TimedLocation location) {
            final FusionLocationProvider flpProvider = mFlpProvider;
            if (flpProvider != null) {
                // 更新卫星状态
                final GpsManager gpsManager = mGpsManager;
                if (gpsManager != null) {
                    // API 24 and later report GnssStatus; earlier versions report the older
                    // GpsStatus, each with the last satellite time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        flpProvider.updateGnssStatus(gpsManager.getGnssStatus(), gpsManager.getLastSatelliteTime());
                    } else {
                        flpProvider.updateGpsStatus(gpsManager.getGpsStatus(), gpsManager.getLastSatelliteTime());
                    }
                }

                Location dul = null;
                String s = "";
                // Up to API 25, a failed copy is caught, logged with its message, and the fix is
                // dropped. On later versions, any exception from the copy propagates.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    try {
                        dul = new Location(location.getLocation());
                    } catch (Exception e) {
                        s = e.getMessage();
                    }
                } else {
                    dul = new Location(location.getLocation());
                }
                if (null == dul) {
                    LocationLogger.forceLogBamai("FLPManager-onLocationChanged-:location=null, " +
                            "SDK_INT:"+Build.VERSION.SDK_INT+", e:"+s);
                    return;
                }
                // Only the copy is converted, so the source TimedLocation keeps its WGS-84 values.
                // Index 0 of the result is longitude and index 1 is latitude.
                double[] wgs2gcj = CoordTransform.convertWgToGcj(dul.getLongitude(), dul.getLatitude(), dul.getAltitude());
                dul.setLongitude(wgs2gcj[0]);
                dul.setLatitude(wgs2gcj[1]);
                flpProvider.updateGPS(dul);
            }
        }
    };

    /**
     * Passes each NMEA sentence to the provider with the system time at which it was received.
     */
    public GpsManager.GpsEventObserver mGpsStatusListener = new GpsManager.GpsEventObserver() {
        @Override
        public void onStatusEvent(String content, long sysCurrentTime) {
            if (mFlpProvider != null) {
                mFlpProvider.updateNmeaInfo(sysCurrentTime, content);
            }
        }

        @Override
        public void onReset() {
        }
    };

    public BluetoothLocationTransfer.LocationListener2 mBluetoothListener = new BluetoothLocationTransfer.LocationListener2() {
        @Override
        public void onLocationReceived(BluetoothLocation bluetoothLocation) {
            if (mFlpProvider != null && mBluetoothListener != null) {
                Location location3 = bluetoothLocation.toLocation();
                // The new bundle replaces the location's extras with the local elapsed realtime
                // and the source byte, under the keys the provider reads.
                Bundle extraBundle = new Bundle();
                extraBundle.putLong("didi_bt_loc_elapsed_realtime", bluetoothLocation.getLocalElapsedRealtime());
                extraBundle.putByte("didi_bt_loc_source", bluetoothLocation.getSource());
                location3.setExtras(extraBundle);
                mFlpProvider.updateBluetoothLoc(location3);
            }

        }
    };

    /**
     * Runs on the dispatch handler, posted from the provider listener in start.
     */
    private void notifyLocation(Location location) {
        for (LocationCallback callback : mListeners) {
            callback.onLocationChanged(location);
        }
    }

    private void notifyDLocation(DLocation dLocation) {
        for (LocationCallback callback : mListeners) {
            callback.onDLocationChanged(dLocation);
        }
    }

    /**
     * Maps order events to the provider's codes, for example ORDER_ONTRIP to 4. Any event not
     * listed gives Integer.MIN_VALUE.
     */
    private int toDriverStateCode(OrderEvent orderEvent) {
        switch (orderEvent) {
            case USER_DRIVER_START_OFF:
                return STATE_OFF;
            case USER_DRIVER_END_OFF:
                return STATE_ON;
            case ORDER_PICKUP:
                return STATE_PAUSED;
            case ORDER_WAIT:
                return 3;
            case ORDER_ONTRIP:
                return 4;
            case ORDER_COMPLETE:
                return 5;
            case ORDER_CANCEL:
                return 6;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public void onOrderEvent(final OrderEvent orderEvent, final String driverId, final String orderId) {
        // The static state and order id update at once on the caller's thread, even for unmapped
        // events.
        final int driverStateCode = toDriverStateCode(orderEvent);
        mDriverState = driverStateCode;
        mOrderId = orderId;

        // The airport filter receives the code even when it is Integer.MIN_VALUE.
        AirportSceneFilter.setOrderStatus(driverStateCode);

        ThreadHelper.getDispatchHandler().post(new Runnable() {
            @Override
            public void run() {
                final FusionLocationProvider flpProvider = mFlpProvider;
                // Checked when the posted task runs, so an event that arrives after stop, or an
                // unmapped event, never reaches the provider.
                if (flpProvider != null && driverStateCode != Integer.MIN_VALUE) {
                    flpProvider.onDriverStateChanged(driverStateCode, driverId, orderId);
                }
            }
        });
    }
}
