package com.android.project.ui.main.watermark.bean;

import java.io.Serializable;

/**
 * Description：首页水印样式bean类
 */

public class WaterMarkItemBean implements Serializable{
    /**
     * Every field added here must itself be serializable, or serializing an item fails.
     */
    public long createTime;
    /* 水印贴纸code,唯一标识 */
    public String code;
    public String name;

    /* 缩略图 */
    public String preview;

    public int drawableID;//可能是本地的drawable id

    /* 标签, 比如 default固定花样， gif表示gif动态花样， other 表示其他自定义花样 */
    public String tag;

    /* 是否选中 */
    public boolean isSelected;

    /* 是否置顶 */
    public boolean isTop;

    /* 是否是团队水印使用（true表示是 模板编辑使用） */
    public boolean isAdd;

    /* 是否可编辑 */
    public boolean isEnableEdit;

    /* 团队水印ID */
    public String teamWMId;

    /* 团队ID */
    public String teamId;

    /* 品牌本地id */
    public String LocalBrandId;

}
