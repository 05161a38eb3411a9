/*
 * One page of CameraTeamImage items with the same paging fields as LabelImagePageBean; the two are
 * separate types with the same shape.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;

public class LabelBigTeamImageBean extends BaseBean {

    public Content content;

    public static class Content {

        public int pageNum;
        public int pageSize;
        public int size;
        public int pages;
        public int total;
        public ArrayList<CameraTeamImage> list;
    }
}
