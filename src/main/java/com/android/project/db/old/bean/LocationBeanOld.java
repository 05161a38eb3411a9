/*
 * Address row in table LocationBean, matching LocationBean's columns in LocationBeanNew: update
 * time, type, snippet, locationPath, distance and mapId under a locationID key.
 */
package com.android.project.db.old.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 地址描述
 */
@Table(name = "LocationBean")
public class LocationBeanOld implements Serializable {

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
     * locationID is the primary key; autoGen is false, so it must be set before saving.
     */
    @Column(name = "locationID", isId = true, autoGen = false)
    public long locationID;
    @Column(name = "distance")
    public int distance;
    @Column(name = "mapId")
    public String mapId;

}
