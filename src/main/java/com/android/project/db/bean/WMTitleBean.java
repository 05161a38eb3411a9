/*
 * Maps one row of the WMTitleBean table through xUtils annotations; titleId is the caller-assigned
 * int primary key since autoGen is false.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WMTitleBean")
public class WMTitleBean implements Serializable {

    @Column(name = "titleId", autoGen = false, isId = true)
    public int titleId;

    @Column(name = "name")
    public String name;

    @Column(name = "state")
    public int state;
}
