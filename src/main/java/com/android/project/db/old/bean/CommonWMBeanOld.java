/*
 * Common watermark row in table CommonWMBean, column for column the same as CommonWMBean in
 * CommonWMBeanNew.
 */
package com.android.project.db.old.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 常用水印描述
 */
@Table(name = "CommonWMBean")
public class CommonWMBeanOld implements Serializable {
    @Column(name = "tag")
    public String tag;
    @Column(name = "name")
    public String name;

    /**
     * Long key assigned by the caller.
     */
    @Column(name = "commonWMId", isId = true, autoGen = false)
    public long commonWMId;
}
