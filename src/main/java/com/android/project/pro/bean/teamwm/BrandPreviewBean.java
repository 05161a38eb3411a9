/*
 * A paged list of brand previews: content holds the page number, size, totals and this page's
 * BrandPreviewItemBean entries.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class BrandPreviewBean extends BaseBean {

    public Content content;

    public static class Content {
        public int pageNum;
        public int pageSize;
        public int total;
        public int pages;
        public List<BrandPreviewItemBean> list;
        public int size;
    }
}
