/*
 * Row of table BuildYuanDaoBeanNew with the same tag and title columns as BuildProjectBean, keyed
 * by its own BuildYuanDaoBeanId.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "BuildYuanDaoBeanNew")
public class BuildYuanDaoBean {
    @Column(name = "tag")
    public String tag;
    @Column(name = "tag1")
    public String tag1;
    @Column(name = "tag2")
    public String tag2;
    @Column(name = "title")
    public String title;
    /**
     * The key is not generated, so it must be assigned first.
     */
    @Column(name = "BuildYuanDaoBeanId", isId = true, autoGen = false)
    public String BuildYuanDaoBeanId;
}
