/*
 * Edit-content history row in table ContentHistoryBeanNew storing text, an int times value and an
 * update timestamp, keyed by a caller-assigned id.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 编辑内容历史记录
 */
@Table(name = "ContentHistoryBeanNew")
public class ContentHistoryBean implements Serializable {

    /***
     * 更新时间
     */
    @Column(name = "updateTime")
    public long updateTime;
    @Column(name = "times")
    public int times;
    @Column(name = "content")
    public String content;
    /**
     * With autoGen false, the id comes from the caller and not from the database.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public long id;

}
