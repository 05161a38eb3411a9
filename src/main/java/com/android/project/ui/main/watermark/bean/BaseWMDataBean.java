/*
 * Plain public fields holding watermark time strings and location text.
 */
package com.android.project.ui.main.watermark.bean;

/**
 * 水印基础bean
 */

public class BaseWMDataBean {


    /*****时间-公共*****/
    public String hmTime;
    public String weekHmTime;

    /*****地理位置-公共*****/
    public String location;
}
