package com.android.project.pro.bean.util;

/**
 * State of one editable item. isEditType picks which of the five field kinds it edits.
 */
public class ConfigureEditBean {
    //0标题 1 地点  2 备注  3 经纬度  4 时间
    public int isEditType;
    public String content;
    public boolean isClick;
    public boolean isSelect;
    // time
    public int timePosition;
    public int position;  //位置
    public String title;
    public int latlonPosition;
}
