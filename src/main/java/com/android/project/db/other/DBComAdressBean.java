package com.android.project.db.other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * addressId is the caller-set primary key, so each address keeps one row.
 */
@Table(name = "DBComAdressBean")
public class DBComAdressBean implements Serializable {

    // 地址 id
    @Column(name = "addressId", isId = true, autoGen = false)
    public String addressId;

    @Column(name = "time")
    public int time;

}
