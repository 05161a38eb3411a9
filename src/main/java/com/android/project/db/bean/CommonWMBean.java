/*
 * Persistent common watermark entry in table CommonWMBeanNew: a tag and a name, keyed by
 * commonWMId.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 常用水印描述
 */
@Table(name = "CommonWMBeanNew")
public class CommonWMBean implements Serializable {
    @Column(name = "tag")
    public String tag;
    @Column(name = "name")
    public String name;

    /**
     * The long key is assigned by the caller, so two entries saved with one id map to one row.
     */
    @Column(name = "commonWMId", isId = true, autoGen = false)
    public long commonWMId;
}
