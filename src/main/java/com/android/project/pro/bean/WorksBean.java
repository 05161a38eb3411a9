package com.android.project.pro.bean;

/**
 * One entry of the album pager: the drawable it shows.
 */
public class WorksBean {
    public int drawableID;
}
