/*
 * Plain holder of camera launch options: address, picture width, remark, colours, watermark id,
 * logo and the action to return to.
 */
package com.android.project.pro.bean.util;

public class ActionCameraBean {

    public String address;
    public String pictureWidth;
    public String remark;
    public String titleBgColor;
    public String watermarkId;
    public int DKCameraType; //1 仅带入水印信息。 2：带入当前时间，地点，地址等所有水印信息
    public String backAction;
    public String logoUrl;
}
