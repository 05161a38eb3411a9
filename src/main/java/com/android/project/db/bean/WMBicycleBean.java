/*
 * Maps one row of the WMBicycleBean table through xUtils annotations, keyed by waterMarkTag, with
 * int flag and format columns alongside title, remark and custom text fields.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WMBicycleBean")
public class WMBicycleBean implements Serializable {

    /**
     * Because autoGen is false the database assigns no id, so the caller must set it before
     * saving.
     */
    @Column(name = "id", autoGen = false, isId = true)
    public long id;

    @Column(name = "waterMarkTag")
    public String waterMarkTag;

    @Column(name = "isRemark")
    public int isRemark;

    @Column(name = "isTime")
    public int isTime;

    @Column(name = "isAddress")
    public int isAddress;

    @Column(name = "isCoordinate")
    public int isCoordinate;

    @Column(name = "isCustomText")
    public int isCustomText;

    @Column(name = "timeShowFormate")
    public int timeShowFormate;

    @Column(name = "coordinateFormate")
    public int coordinateFormate;

    @Column(name = "titleContent")
    public String titleContent;

    @Column(name = "remarkTitle")
    public String remarkTitle;

    @Column(name = "remarkContent")
    public String remarkContent;

    @Column(name = "customTitle")
    public String customTitle;

    @Column(name = "customContent")
    public String customContent;
}
