package com.android.project.pro.bean.teamwm;

/**
 * All flags use 0 for off and 1 for on.
 */
public class CoordinatesBean extends BaseTeamBean {
    public int isTime;   //0：关闭 1:开启
    public int isAddress;   //0：关闭 1:开启
    public int isCoordinate;   //0：关闭 1:开启
    public int isAltitude;   //0：关闭 1:开启
    public int isPhone;   //0：关闭 1:开启
    public int isIMEI;   //0：关闭 1:开启
    public int isRemark;   //0：关闭 1:开启
    public int isWeather;   //0：关闭 1:开启
    public String remarkTitle;
    public String remarkContent;
    /**
     * Text for the phone row shown by isPhone.
     */
    public String phoneContent;
}
