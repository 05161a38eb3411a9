package com.android.project.pro.bean.teamwm;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so adding, removing or retyping a field here or in a
 * subclass changes the computed ID and breaks reading older streams.
 */
public class BaseTeamBean implements Serializable {

    public int coordinateFormate;   //0：英文格式 1：中文格式
    public int timeShowFormate;   //时间显示   0:通用    1:中国
    public int timeFormate;   //0：英文格式 1：中文格式
    public int isHideReal;   //0：关闭 1:开启
    public int isBrandLogo;   //0：关闭 1:开启
    public String brandLogoContent;

    public int transparent;
    /**
     * Only field with a non-zero default; other numbers start at 0.
     */
    public float scale=1;

    public String textColor;        //文字颜色
    public int isThemeColor;     //0关闭  1开启
    public String themeColor;    //主题颜色

    public int isCloseLocation;   //0：关闭 1:开启
}
