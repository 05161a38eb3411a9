/*
 * Saved address row in table LocationBeanNew with a snippet, locationPath, mapId, an int type and
 * distance, and an update time.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 地址描述
 */
@Table(name = "LocationBeanNew")
public class LocationBean implements Serializable {

    /***
     * 更新时间
     */
    @Column(name = "updateTime")
    public long updateTime;
    @Column(name = "type")
    public int type;
    @Column(name = "snippet")
    public String snippet;
    @Column(name = "locationPath")
    public String locationPath;
    /**
     * locationID is the primary key and must be set by the caller, since autoGen is false.
     */
    @Column(name = "locationID", isId = true, autoGen = false)
    public long locationID;
    @Column(name = "distance")
    public int distance;
    @Column(name = "mapId")
    public String mapId;

}
