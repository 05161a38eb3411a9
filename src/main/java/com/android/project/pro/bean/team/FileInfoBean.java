/*
 * Holds a title, subtitle and label id, all strings.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

public class FileInfoBean extends BaseBean {

    public String title;
    public String labelId;
    public String subtitle;
}
