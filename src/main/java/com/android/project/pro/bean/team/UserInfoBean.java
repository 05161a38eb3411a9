/*
 * Lists groups, each made of a data string and its CameraTeamImageInfo posts.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class UserInfoBean extends BaseBean {

    public List<Content> content;


    public static class Content {

        public String data;
        public List<CameraTeamImageInfo> images;


    }
}
