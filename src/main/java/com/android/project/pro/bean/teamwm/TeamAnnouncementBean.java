/*
 * A list of announcements in content, each with an author id and nickname, team id, text and a
 * long createTime.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class TeamAnnouncementBean extends BaseBean {
    public List<Content> content;

    public static class Content {
        public String id;
        public String createBy;
        public String teamId;
        public String content;
        public long createTime;
        public String nickname;
    }
}
