/*
 * Row of table BuildProjectBeanNew with three tag strings and a title; its columns match
 * BuildCustomBean, including the BuildProjectBeanId key name.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "BuildProjectBeanNew")
public class BuildProjectBean {
    @Column(name = "tag")
    public String tag;
    @Column(name = "tag1")
    public String tag1;
    @Column(name = "tag2")
    public String tag2;
    @Column(name = "title")
    public String title;
    /**
     * The caller sets this key before saving, since the database does not generate it.
     */
    @Column(name = "BuildProjectBeanId", isId = true, autoGen = false)
    public String BuildProjectBeanId;
}
