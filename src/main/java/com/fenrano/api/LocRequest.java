package com.fenrano.api;

import android.content.Context;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * One network location request: the report of what the device sees (Wi-Fi, cells, recent fixes)
 * and, for statistics, the fixes given to it. No location server is reachable from this build, so
 * execute() answers "no server location" (304) and no request is sent.
 */
public class LocRequest {

    /**
     * What the statistics request is about.
     */
    public static class StatInfo {
        public int sourceType = LocationSource.invalid.ordinal();
        public Location networkLocation;
        public final List<Location> locations = new ArrayList<>();
        public final List<Integer> coordTypes = new ArrayList<>();
    }

    public final Context mContext;
    public final LocationReport report;
    public final StatInfo statInfo = new StatInfo();
    public Location location;
    public int coordType;

    public LocRequest(Context context) {
        mContext = context;
        report = buildReport();
        statInfo.sourceType = (int) report.validFlag;
    }

    /**
     * The report of the device's surroundings; its validFlag tells which sources it holds.
     */
    private LocationReport buildReport() {
        LocationReport r = new LocationReport();
        r.sdkVersion = DidiLocationManager.VERSION;
        r.preGps.addAll(LocCacheManager.getInstance().getGpsRecords());
        r.preNlp.addAll(LocCacheManager.getInstance().getLocResults());
        r.preSysNlp.addAll(LocCacheManager.getInstance().getSysLocations());
        boolean hasWifi = !r.wifis.isEmpty();
        boolean hasCell = r.cellInfo.cellidBsid != 0 || !r.cellInfo.neighCells.isEmpty();
        if (hasWifi && hasCell) {
            r.validFlag = LocationSource.mixed.ordinal();
        } else if (hasWifi) {
            r.validFlag = LocationSource.wifi.ordinal();
        } else if (hasCell) {
            r.validFlag = LocationSource.cell.ordinal();
        } else {
            r.validFlag = LocationSource.invalid.ordinal();
        }
        return r;
    }

    public LocationReport getReport() {
        return report;
    }

    public StatInfo getStatInfo() {
        return statInfo;
    }

    public void setLocation(Location location, int coordType) {
        this.location = location;
        this.coordType = coordType;
    }

    public void setNetworkLocation(Location networkLocation) {
        statInfo.networkLocation = networkLocation;
    }

    public void addLocation(Location location, int coordType) {
        statInfo.locations.add(location);
        statInfo.coordTypes.add(coordType);
    }

    /**
     * Ends a statistics request; with no server there is nothing to send.
     */
    public void finish(LocationError error) {
        LocationLogger.logBamai("nlp stat: " + statInfo.locations.size() + " fixes, no server");
    }

    /**
     * Null, with error 304, as no location server is reachable.
     */
    public LocResponse execute(LocationError error) {
        if (error != null) {
            error.setErrCode(LocationError.ERROR_NO_SERVER_LOCATION);
            error.setErrMessage("no network location server");
        }
        return null;
    }
}
