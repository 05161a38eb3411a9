/*
 * Last-used watermark row in table LastWMBeanNew: tag, name and a long saveTime, keyed by
 * lastWMId.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 上次使用水印描述
 */
@Table(name = "LastWMBeanNew")
public class LastWMBean implements Serializable {
    @Column(name = "tag")
    public String tag;
    @Column(name = "name")
    public String name;
    @Column(name = "lastWMId", isId = true, autoGen = false)
    public long lastWMId;
    @Column(name = "saveTime")
    public long saveTime;
}
