/*
 * One preview entry in BrandPreviewBean's list. Unlike some sibling beans, its createTime and
 * updateTime are strings, and it carries two logo URLs.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

public class BrandPreviewItemBean extends BaseBean{
    public String id;
    public String isDeleted;
    public String createTime;
    public String updateTime;
    public String content;
    public String watermarkCode;
    public int version;
    public String title;
    public String preview;
    public String logoUrl;
    public String logoUrlSecond;
    public int logoWide;
    public int logoHigh;
}
