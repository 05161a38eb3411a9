/*
 * Row of table BuildCustomBeanNew holding three tag strings and a title, keyed by the string
 * BuildProjectBeanId.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "BuildCustomBeanNew")
public class BuildCustomBean {
    @Column(name = "tag")
    public String tag;
    @Column(name = "tag1")
    public String tag1;
    @Column(name = "tag2")
    public String tag2;
    @Column(name = "title")
    public String title;
    /**
     * The text key is assigned by the caller (autoGen is false), and a repeated value maps onto
     * the same row key.
     */
    @Column(name = "BuildProjectBeanId", isId = true, autoGen = false)
    public String BuildProjectBeanId;
}
