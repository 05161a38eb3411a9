/*
 * Processed-picture record in table ResultPictureBean, linking the output filePath to
 * originFilePath together with an address, coordinates and an int type.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 图片处理结果数据库
 **/
@Table(name = "ResultPictureBean")
public class ResultPictureBean implements Serializable {
    @Column(name = "filePath")
    public String filePath;
    @Column(name = "originFilePath")
    public String originFilePath;
    /**
     * createTime doubles as the primary key and is not generated, so two results saved with the
     * same createTime share one key.
     */
    @Column(name = "createTime", isId = true, autoGen = false)
    public long createTime;
    @Column(name = "address")
    public String address;
    /**
     * Longitude and latitude are kept as strings, not numbers.
     */
    @Column(name = "longitude")
    public String longitude;
    @Column(name = "latitude")
    public String latitude;
    @Column(name = "type")
    public int type;

}
