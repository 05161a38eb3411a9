package com.android.project.db.other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Rows are keyed by the caller-supplied id; with autoGen = false the database never assigns one,
 * so id must be set before saving.
 */
@Table(name = "DBNewAdvertBean")
public class DBNewAdvertBean implements Serializable {

    // 广告 id
    @Column(name = "id", isId = true, autoGen = false)
    public String id;

    //广告名称
    @Column(name = "adverName")
    public String adverName;

    //广告类型
    @Column(name = "adverType")
    public int adverType;

    //TAG 广告标签
    @Column(name = "tag")
    public String tag;

    // 显示百分比
    @Column(name = "percentage")
    public int percentage;

    @Column(name = "realUrl")
    public String realUrl;

    // 需要跳转的url
    @Column(name = "jumpUrl")
    public String jumpUrl;

    // 广告图片
    @Column(name = "imageUrl")
    public String imageUrl;
}
