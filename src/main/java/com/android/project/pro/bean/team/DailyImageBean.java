/*
 * Lists image records that add merge, label and map ids, update time, delete flag, creator and
 * version to the fields of CameraTeamImage. It is a separate type, not a subclass.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class DailyImageBean extends BaseBean {

    public List<Content> content;

    public static class Content {

        public String id;
        public String mergeId;
        public String teamId;
        public String userId;
        public String labelId;
        public String mapId;
        public String url;
        /**
         * As in CameraTeamImage, height and width are stored as strings.
         */
        public String high;
        public String width;
        public String imageData;
        public long imageTime;//时间
        public String position;
        public String latiLongitude;//经纬度
        public long createTime;
        public long updateTime;
        public String isDeleted;
        public int imageType;//图片类型, 0-团队,1-个人
        public String createBy;
        public int version;
    }
}
