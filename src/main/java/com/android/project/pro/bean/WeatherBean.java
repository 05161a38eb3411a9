package com.android.project.pro.bean;

/**
 * The "data" object of the weather service's answer; only the current condition is read.
 */
public class WeatherBean {
    public Condition condition;

    public static class Condition {
        public String condition;
        public String temp;
        public String windDir;
    }
}
