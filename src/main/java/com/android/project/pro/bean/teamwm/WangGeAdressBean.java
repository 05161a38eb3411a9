package com.android.project.pro.bean.teamwm;

/**
 * Only custom slots 1 and 2 exist here, each with flag, title and content.
 */
public class WangGeAdressBean extends BaseTeamBean {
    public String titleContent;
    public String shootCrewTitle;
    public String shootCrewContent;
    public String remarkTitle;
    public String remarkContent;
    public String custom1Title;
    public String custom1Content;
    public String custom2Title;
    public String custom2Content;

    public int isTitle;   //0：关闭 1:开启
    public int isShootCrew;   //0：关闭 1:开启
    /**
     * 0 or 1 flag for putting the grid address into the watermark.
     */
    public int isWangGeAddress;   //是否启用放入网格地址
    public int isTime;   //0：关闭 1:开启
    public int isAddress;   //0：关闭 1:开启
    public int isCoordinate;   //0：关闭 1:开启
    public int isAltitude;   //0：关闭 1:开启
    public int isRemark;   //0：关闭 1:开启
    public int isWeather;   //0：关闭 1:开启
    public int isCustom1;   //0：关闭 1:开启
    public int isCustom2;   //0：关闭 1:开启
}
