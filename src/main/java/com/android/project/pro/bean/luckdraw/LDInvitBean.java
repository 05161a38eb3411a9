/*
 * Lists entries with icon, detail, name and code strings; code holds its switch value as text
 * rather than as a number.
 */
package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * Description: 当期小程序数据
 */
public class LDInvitBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String icon;//	图标
        public String detail;//	详情
        public String name;//  名称
        public String code;//小程序开关
    }
}
