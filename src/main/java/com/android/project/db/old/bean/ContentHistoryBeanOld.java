/*
 * Content history row in table ContentHistoryBean, with the same updateTime, times, content and id
 * columns as ContentHistoryBean stored in ContentHistoryBeanNew.
 */
package com.android.project.db.old.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 编辑内容历史记录
 */
@Table(name = "ContentHistoryBean")
public class ContentHistoryBeanOld implements Serializable {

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
     * The id is assigned by the caller, because autoGen is false.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public long id;

}
