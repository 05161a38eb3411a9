/*
 * Declares the location service contract: a one-time init with a Context, listener registration at
 * a numeric frequency in normal and direct forms, and queries for tracking state, last fix, status
 * text and recent fixes.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.List;

/**
 * 定位服务
 */
public interface LocationClientApi {

    void init(Context context);

    boolean isTracking();

    void addListener(LocationListener2 listener);

    void unregisterListener();

    void registerListener(LocationListener2 listener, long frequency);

    void unregisterDirectListener();

    void registerDirectListener(LocationListener2 listener, long frequency);

    DidiLocation getLastLocation();

    String getLastStatusText();

    List<DidiLocation> getRecentLocations(int count);
}
