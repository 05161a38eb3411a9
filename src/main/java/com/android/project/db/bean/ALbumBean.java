/*
 * Persistent album row for the xUtils ORM in table ALbumBeanNew; isSelect has no @Column, so it
 * stays out of the table but is still carried when the object is serialized.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 专辑描述
 */
@Table(name = "ALbumBeanNew")
public class ALbumBean implements Serializable {

    // 不入库的选中状态
    public boolean isSelect;

    /**
     * The key is assigned by the caller because autoGen is false, so set albumkId before saving.
     */
    @Column(name = "albumkId", isId = true, autoGen = false)
    public long albumkId;
    @Column(name = "albumPath")
    public String albumPath;
    @Column(name = "originPicturePath")
    public String originPicturePath;

    @Column(name = "type")
    public int type;
}
