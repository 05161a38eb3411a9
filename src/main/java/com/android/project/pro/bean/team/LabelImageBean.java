/*
 * Lists image groups, each with a data string and an Images page that holds CameraTeamImage items
 * and paging counts.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LabelImageBean extends BaseBean {

    public List<Content> content;

    public static class Content {

        public String data;
        public Images images;
    }

    public static class Images {

        public int pageNum;
        public int pageSize;
        public int size;
        public int pages;
        public int total;
        public ArrayList<CameraTeamImage> list;
    }

}
