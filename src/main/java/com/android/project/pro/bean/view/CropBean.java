package com.android.project.pro.bean.view;

import java.io.Serializable;

/**
 * Serializable crop request. resultType is an int despite the named values noted beside it.
 */
public class CropBean implements Serializable {
    public int pictureType; //0水印相机  1 相册
    public int resultType; //usericon banner  map
    public String teamId;
    public String waterMarkTag;
}
