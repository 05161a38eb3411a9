/*
 * Abstract API for a fusion location provider, with one shared instance obtained through
 * getInstance. Callers feed in GPS, GNSS, NMEA, Bluetooth and Wi-Fi locations, map-matching, route
 * and tunnel data through the update and set methods. They register an FLPLocationListener and a
 * log interface, and control the lifetime with start, stop and destroyFLP. The int constants give
 * the codes for errors, order states and tunnel status.
 */
package com.didi.flp;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

public abstract class FusionLocationProvider {
    /**
     * Shares the numeric value 0 with ORDER_STATE_DRIVER_ONLINE and TUNNEL_STATUS_EXIT, so a code
     * is only meaningful together with the kind of value it came from.
     */
    public static final int LOC_ERROR_NO_RESULT = 0;
    /**
     * Order-state codes run from 0 to 6 in trip order: online, offline, get order, arrive pickup,
     * pickup passengers, arrive destination, cancel.
     */
    public static final int ORDER_STATE_ARRIVE_DESTINATION = 5;
    public static final int ORDER_STATE_ARRIVE_PICKUP = 3;
    public static final int ORDER_STATE_CANCEL = 6;
    public static final int ORDER_STATE_DRIVER_OFFLINE = 1;
    public static final int ORDER_STATE_DRIVER_ONLINE = 0;
    public static final int ORDER_STATE_GET_ORDER = 2;
    public static final int ORDER_STATE_PICKUP_PASSENGERS = 4;
    /**
     * Numerically READY (1) sits between EXIT (0) and IN (2).
     */
    public static final int TUNNEL_STATUS_EXIT = 0;
    public static final int TUNNEL_STATUS_IN = 2;
    public static final int TUNNEL_STATUS_READY = 1;
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed provider.
     */
    public static volatile FusionLocationProvider mProvider;

    public abstract void destroyFLP();

    public abstract VDRLinkInfo getLastMMInfo();

    public abstract int getTunnelFlag();

    public abstract void onDriverStateChanged(int orderState, String orderId, String extra);

    public abstract void setDidiWifiLocation(DidiWifiLocation didiWifiLocation);

    public abstract void setFLPLocationListener(FLPLocationListener listener);

    public abstract void setFLPLogInterface(IBamaiLogInterface logInterface);

    public abstract void setMMInfo(VDRLinkInfo linkInfo);

    @Deprecated
    public abstract void setNLPModel(FLPNlpManager.INLPModel model);

    public abstract void setNaviStopInfo(int stopInfo);

    public abstract void setRGData(byte[] data);

    public abstract void setSlopeStatus(int status);

    public abstract void setTunnelFlag(int flag);

    public abstract void setTunnelGeoPoints(GeoPoint[] geoPoints);

    public abstract void setUid(String uid);

    public abstract void setVDRInertialConfig(boolean enable, Map<String, String> config);

    public abstract void start();

    public abstract void stop();

    public abstract void updateBluetoothLoc(Location location);

    public abstract void updateGPS(Location location);

    public abstract void updateGnssStatus(GnssStatus gnssStatus, long time);

    public abstract void updateGpsStatus(GpsStatus gpsStatus, long time);

    public abstract void updateNmeaInfo(long timestamp, String nmea);

    public abstract void updateRouteIds(long[] routeIds, long routeId);

    /**
     * Double-checked locking: only the first call builds the provider, so the context passed on
     * that first call is the one kept, and later calls ignore their argument.
     */
    public static FusionLocationProvider getInstance(Context context) {
        if (mProvider == null) {
            synchronized (FusionLocationProvider.class) {
                if (mProvider == null) {
                    // Fully qualified because the concrete v3 subclass has the same simple name as
                    // this class.
                    mProvider = new com.didi.flp.v3.FusionLocationProvider(context);
                }
            }
        }
        return mProvider;
    }
}
