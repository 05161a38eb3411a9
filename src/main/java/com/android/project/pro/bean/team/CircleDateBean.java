/*
 * Holds one page of strings along with int page number, page size, size, page count and total
 * fields.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class CircleDateBean extends BaseBean {

    public Content content;
    public static class Content {

        public int pageNum;
        public int pageSize;
        public int size;
        public int pages;
        public int total;
        public List<String> list;
    }
}
