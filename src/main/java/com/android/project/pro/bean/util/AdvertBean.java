/*
 * Holds a list of advert entries. Each Content gives a placement type, a name, image and jump
 * URLs, and a percentage flag.
 */
package com.android.project.pro.bean.util;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class AdvertBean extends BaseBean {
    public List<Content> content;

    public static class Content {
        public String id;
        //1启动 2主页 3团队
        public int adverType;
        public String adverName;
        public String imageUrl;
        public String realUrl;
        public String jumpUrl;
        public int percentage; //是否百分比 1是
    }
}
