/*
 * Paged team news: content gives the page number, size, total, page count and this page's
 * TeamNewsBean list.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class TeamNewsAllBean extends BaseBean{

    public Content content;

    public static class Content {
        public int pageNum;
        public int pageSize;
        public int total;
        public int pages;
        public List<TeamNewsBean> list;
        public int size;
    }
}
