/*
 * Pages notifications: a total plus a list of News items, each with ids, image, type, text, url,
 * status, times and sender nickname.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class NotifyBean extends BaseBean {

    public Content content;

    public static class Content {

        public int total;
        public List<News> list;
    }

    public static class News {

        public String id;
        public String userId;
        public String teamId;
        public String imageUrl;
        public String type;
        public String des;
        public String message;
        public String url;
        public long createTime;
        public long updateTime;
        /**
         * An int; its values are not defined here.
         */
        public int status;
        public int version;
        public String createBy;
        public String nickname;
    }
}
