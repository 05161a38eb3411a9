/*
 * Persistent settings row in table PTModelBeanNew, one per ptTag, holding text columns for remark,
 * company, progress, two titles, reporter and brandLogo, a long time, and boolean flags stored as
 * separate columns.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "PTModelBeanNew")
public class PTModelBean implements Serializable {
    /**
     * The string primary key is supplied by the caller; two saves with the same ptTag share one
     * key.
     */
    @Column(name = "ptTag", isId = true, autoGen = false)
    public String ptTag;
    @Column(name = "time")
    public long time;
    @Column(name = "remark")
    public String remark;
    @Column(name = "company")
    public String company;
    @Column(name = "progress")
    public String progress;
    @Column(name = "mainTitle")
    public String mainTitle;
    @Column(name = "secondTitle")
    public String secondTitle;
    @Column(name = "reporter")
    public String reporter;
    @Column(name = "brandLogo")
    public String brandLogo;
    /**
     * Eight boolean columns start here: six match a field by name (brandLogo, time, remark,
     * secondTitle, progress, reporter), while isDaKaLogo and isWeather have no field of matching
     * name.
     */
    @Column(name = "isDaKaLogo")
    public boolean isDaKaLogo;
    @Column(name = "isBrandLogo")
    public boolean isBrandLogo;
    @Column(name = "isTime")
    public boolean isTime;
    @Column(name = "isRemark")
    public boolean isRemark;
    @Column(name = "isWeather")
    public boolean isWeather;
    @Column(name = "isSecondTitle")
    public boolean isSecondTitle;
    @Column(name = "isProgress")
    public boolean isProgress;
    @Column(name = "isReporter")
    public boolean isReporter;
}
