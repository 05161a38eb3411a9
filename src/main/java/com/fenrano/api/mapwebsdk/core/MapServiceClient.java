/*
 * Builds one geocoding, one route planning and one POI search service from a single Context, and
 * hands them out through getters or the public fields.
 */
package com.fenrano.api.mapwebsdk.core;

import android.content.Context;

import com.fenrano.api.mapwebsdk.service.GeocodingService;
import com.fenrano.api.mapwebsdk.service.RoutePlanningService;
import com.fenrano.api.mapwebsdk.service.SearchForPOIServices;

/**
 * 返回不同的Service
 */

public class MapServiceClient {

    public SearchForPOIServices searchForPOIServices;
    public GeocodingService geocodingService;
    public RoutePlanningService routePlanningService;

    /**
     * All three services get the same Context and are created eagerly here, so each getter returns
     * the same instance every time unless the public field is reassigned.
     */
    public MapServiceClient(Context context) {
        searchForPOIServices = new SearchForPOIServices(context);
        geocodingService = new GeocodingService(context);
        routePlanningService = new RoutePlanningService(context);
    }

    public GeocodingService getGeocodingService() {
        return geocodingService;
    }

    public RoutePlanningService getRoutePlanningService() {
        return routePlanningService;
    }

    public SearchForPOIServices getSearchForPOIServices() {
        return searchForPOIServices;
    }
}
