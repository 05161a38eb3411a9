package com.android.project.pro.bean.teamwm;

/**
 * customContent pairs with the isCustomText flag.
 */
public class CustomBean extends BaseTeamBean {
    public int isTime;   //时间开关   0:关闭    1:开启
    public int isAddress;   //地址开关   0:关闭    1:开启
    public int isAltitude;   //海拔开关   0:关闭    1:开启
    public int isCoordinate;   //坐标
    public int isWeather;   //天气
    public int isCustomText;

    public String customContent;
}
