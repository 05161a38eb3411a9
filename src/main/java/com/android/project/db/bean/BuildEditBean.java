/*
 * Row of table BuildEditBeanNew for one editable entry: tag strings, title, content, an int type
 * and three int positions, plus isClick and isSelect flags, all stored as columns.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "BuildEditBeanNew")
public class BuildEditBean {
    @Column(name = "tag")
    public String tag;
    @Column(name = "tag1")
    public String tag1;
    @Column(name = "tag2")
    public String tag2;
    @Column(name = "title")
    public String title;
    @Column(name = "type")
    public int type;
    @Column(name = "content")
    public String content;
    @Column(name = "position")
    public int position;
    @Column(name = "isClick")
    public boolean isClick;
    @Column(name = "isSelect")
    public boolean isSelect;
    @Column(name = "timePosition")
    public int timePosition;
    @Column(name = "latlonPosition")
    public int latlonPosition;

    /**
     * The string key is assigned by the caller because autoGen is false.
     */
    @Column(name = "buildEditBeanId", isId = true, autoGen = false)
    public String buildEditBeanId;
}
