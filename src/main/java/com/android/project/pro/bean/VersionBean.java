package com.android.project.pro.bean;

import java.io.Serializable;

/**
 * The newest app version, parsed from the JSON string in MyVersionBean.content. Serializable
 * because it travels as the "versionBean" extra.
 */
public class VersionBean implements Serializable {
    public int versionCode;
    public String downloadUrl;
    public int force;       //1 强制更新
    public int prompting;   //1 提示更新
    public int isToMarket;  //1 去应用市场
}
