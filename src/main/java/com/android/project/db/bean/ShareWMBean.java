/*
 * Row of table ShareWMBeanNew: one markCode string under a caller-assigned long id.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ShareWMBeanNew")
public class ShareWMBean implements Serializable {
    @Column(name = "markCode")
    public String markCode;
    @Column(name = "id", isId = true, autoGen = false)
    public long id;
}
