/*
 * Album row mapped to table ALbumBean, the name without the New suffix used by the db.bean
 * version; the columns match, and isSelect has no @Column so it is not stored.
 */
package com.android.project.db.old.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 专辑描述
 */
@Table(name = "ALbumBean")
public class ALbumBeanOld implements Serializable {

    // 不入库的选中状态
    public boolean isSelect;

    /**
     * The key is assigned by the caller, since autoGen is false.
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
