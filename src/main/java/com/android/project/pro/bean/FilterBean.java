package com.android.project.pro.bean;

/**
 * One camera filter in the filter list: its name, preview image and whether it is chosen.
 */
public class FilterBean {
    public String name;
    public int imgResId;
    public boolean isSelected;
}
