/*
 * A named group of watermarks: content carries a name and a list of Watermark entries, each with a
 * title, sort order, content and preview.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class LocalBrandBean extends BaseBean {

    public Content content;

    public static class Content {

        public String name;
        public List<Watermark> watermarks;
    }

    /**
     * Keeps both code and watermarkCode as separate strings, plus an int version.
     */
    public static class Watermark {
        public String id;
        public String title;
        public int sort;
        public String content;
        public String preview;
        public String code;
        public String watermarkCode;
        public int version;
    }
}
