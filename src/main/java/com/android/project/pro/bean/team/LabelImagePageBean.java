/*
 * One page of CameraTeamImage items with int page number, page size, size, page count and total.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;

public class LabelImagePageBean extends BaseBean {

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
