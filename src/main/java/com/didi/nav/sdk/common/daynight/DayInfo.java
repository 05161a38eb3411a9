/*
 * Holds one day's sunrise and sunset values with a city name and a location; DayNightDB.save
 * writes these fields as comma-joined text, and getInfo rebuilds them but leaves cityName empty.
 */
package com.didi.nav.sdk.common.daynight;

import com.didi.map.outer.model.LatLng;

public class DayInfo {
    public String day;
    public double sunRise;
    public double sunSet;
    public String cityName;
    public LatLng location;

    public DayInfo(String day, double sunRise, double sunSet, String cityName, LatLng location) {
        this.day = day;
        this.sunRise = sunRise;
        this.sunSet = sunSet;
        this.cityName = cityName;
        this.location = location;
    }

    @Override
    public String toString() {
        return "DayInfo{" +
                "day='" + day + '\'' +
                ", sunRise=" + sunRise +
                ", sunSet=" + sunSet +
                ", cityName='" + cityName + '\'' +
                ", location=" + location +
                '}';
    }
}
