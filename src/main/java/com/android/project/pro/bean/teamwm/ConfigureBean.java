package com.android.project.pro.bean.teamwm;

/**
 * Each shown item pairs an isX display flag with an isEditX edit flag, both 0 or 1.
 */
public class ConfigureBean extends BaseTeamBean {

    public String titleBgColor;    //水印背景色

    public String logoUrl;        //网络地址
    public int isTitle;   //0：关闭 1:开启
    public int isTime;   //时间开关   0:关闭    1:开启
    public int isEditTime;   //时间编辑开关   0:关闭    1:开启
    public int isAddress;   //地址开关   0:关闭    1:开启
    public int isEditAddress;   //地址编辑开关   0:关闭    1:开启
    public int isAltitude;   //海拔开关   0:关闭    1:开启
    public int isEditAltitude;   //海拔编辑开关   0:关闭    1:开启
    public int isRemark;   //0：关闭 1:开启
    public int isCoordinate;   //坐标
    public int isEditCoordinate;   //坐标
    public int isWeather;   //天气
    public int isEditWeather;   //天气
    public int isEditRemark;   //0：关闭 1:开启
    /**
     * Five custom slots numbered 0 to 4, each with flag, edit flag, title and content.
     */
    public int isCustom0;   //0：关闭 1:开启
    public int isEditCustom0;   //0：关闭 1:开启
    public int isCustom1;   //0：关闭 1:开启
    public int isEditCustom1;   //0：关闭 1:开启
    public int isCustom2;   //0：关闭 1:开启
    public int isEditCustom2;   //0：关闭 1:开启
    public int isCustom3;   //0：关闭 1:开启
    public int isEditCustom3;   //0：关闭 1:开启
    public int isCustom4;   //0：关闭 1:开启
    public int isEditCustom4;   //0：关闭 1:开启
    public String custom0Title;
    public String custom0Content;
    public String custom1Title;
    public String custom1Content;
    public String custom2Title;
    public String custom2Content;
    public String custom3Title;
    public String custom3Content;
    public String custom4Title;
    public String custom4Content;

    public String titleContent;   //标题
    public String remarkTitle;   //备注标题
    public String remarkContent;   //备注内容
    /**
     * Edit flag for the title; the name is used as it stands.
     */
    public int isEditTilte;   //0：关闭 1:开启
}
