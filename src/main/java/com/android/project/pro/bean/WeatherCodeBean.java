/*
 * Holds two strings, an app code and a token; the upper-case field names are used as they stand.
 */
package com.android.project.pro.bean;

public class WeatherCodeBean extends BaseBean {

    public String APP_CODE;
    public String TOKEN;
}
