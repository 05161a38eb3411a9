/*
 * Holds a list of product entries as a BaseBean subclass. Each entry has a name, price,
 * description text, sort order, status flags and a day count, all as public fields.
 */
package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class ProductBean extends BaseBean {
    public List<Content> content;

    public static class Content {
        public String id;
        public String name;
        public float price;
        public String des;
        public String detail;//详情
        public int activity;
        public String isDeleted;
        public int sort;
        public int superGrad;
        public int version;
        public int status;//是否售卖
        public String appleId;
        public int days;
    }
}
