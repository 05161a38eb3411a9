/*
 * Last-used watermark row in table LastWMBean, with the same tag, name, lastWMId key and saveTime
 * columns as LastWMBean in LastWMBeanNew.
 */
package com.android.project.db.old.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 上次使用水印描述
 */
@Table(name = "LastWMBean")
public class LastWMBeanOld implements Serializable {
    @Column(name = "tag")
    public String tag;
    @Column(name = "name")
    public String name;
    @Column(name = "lastWMId", isId = true, autoGen = false)
    public long lastWMId;
    @Column(name = "saveTime")
    public long saveTime;
}
