/*
 * Holds icon, name, info and times, all as strings, so times is text and not a number.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

public class WorkDetailBean extends BaseBean {

    public String icon;
    public String name;
    public String info;
    public String times;
}
