/*
 * Lists Serializable category entries with title, subtitle, image and people counts, a pid, a
 * grade and a name.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PicturesSortBean extends BaseBean {

    public List<Content> content;

    public static class Content implements Serializable{
        public String id;
        public String teamId;
        public String title;
        public String subtitle;
        public int imageNum;
        public int peopleNumber;
        public String pid;
        public int grade;//分类
        public int version;
        public String isDeleted;
        public String name;
    }
}
