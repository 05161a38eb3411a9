/*
 * Wraps a list of entries that each carry only a name string.
 */
package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * Description: 兑换码
 */
public class LDAwardCodeBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String name;//	兑换码名称
    }
}
