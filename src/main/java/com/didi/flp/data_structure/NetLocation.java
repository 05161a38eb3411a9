/*
 * Mutable holder for one network fix: a timestamp, longitude, latitude, accuracy and confidence,
 * each with its own unchecked getter and setter. A fresh instance holds zero in every field until
 * a setter runs, so a 0.0/0.0 position cannot be told apart from one that was never set.
 */
package com.didi.flp.data_structure;

/**
 * One network (NLP) fix handed to the fused provider.
 */
public class NetLocation {
    private long timeStamp;
    private double lon;
    private double lat;
    private double accuracy;
    private double confidence;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }
}
