/*
 * Maps table BuildYuanDaoBean with the same tag, title and key columns as BuildYuanDaoBean, which
 * targets BuildYuanDaoBeanNew.
 */
package com.android.project.db.old.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "BuildYuanDaoBean")
public class BuildYuanDaoBeanOld {
    @Column(name = "tag")
    public String tag;
    @Column(name = "tag1")
    public String tag1;
    @Column(name = "tag2")
    public String tag2;
    @Column(name = "title")
    public String title;
    /**
     * The key must be set before saving.
     */
    @Column(name = "BuildYuanDaoBeanId", isId = true, autoGen = false)
    public String BuildYuanDaoBeanId;
}
