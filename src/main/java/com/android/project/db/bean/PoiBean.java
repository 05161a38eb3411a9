/*
 * Frequently used place stored in table PoiBean: name, address, a location string, an int distance
 * and an update time, keyed by a string id.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 数据库常用地址位置
 */
@Table(name = "PoiBean")
public class PoiBean implements Serializable {
    /**
     * With autoGen false the string id must be assigned, and rows with equal ids share one key.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public String id;
    @Column(name = "location")
    public String location;
    @Column(name = "name")
    public String name;
    @Column(name = "address")
    public String address;
    @Column(name = "distance")
    public int distance;
    @Column(name = "updateTime")
    public long updateTime;

}
