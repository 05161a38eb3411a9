/*
 * Maps one row of the CommonAdressBean table through xUtils annotations; each public field is
 * stored in the column of the same name.
 */
package com.android.project.db.old.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 常用地址 (old table, moved into CommonAdressBeanNew by DBCommonAdressOldUtil)
 */
@Table(name = "CommonAdressBean")
public class CommonAdressBeanOld implements Serializable {

    /**
     * With autoGen false, xUtils does not generate this key, so each row needs its id set before
     * it is saved.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public long id;
    @Column(name = "updateTime")
    public long updateTime;
    @Column(name = "mapId")
    public String mapId;
    @Column(name = "address")
    public String address;
    @Column(name = "province")
    public String province;
    @Column(name = "city")
    public String city;
    @Column(name = "district")
    public String district;

}
