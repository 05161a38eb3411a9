/*
 * Reports one day's sign state: signed and unsigned counts plus a list of ItemBean users. Each
 * ItemBean has first and last times, an image count, a leave flag and its list of CameraTeamImage
 * entries.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DayWorkBean extends BaseBean {

    public Content content;

    public static class UserPageBean implements Serializable {
        public int total;
        public List<ItemBean> list;
    }

    public static class ItemBean implements Serializable {

        public String id;
        public String nickname;
        public String portrait;
        public long createTime;
        /**
         * Both are longs; this code fixes no unit for them.
         */
        public long minTime;
        public long maxTime;
        public int imageNum;
        public int isOut;//1 已离开
        public List<CameraTeamImage> cameraTeamImageInfos;//图片集合


    }

    public static class Content {

        public int signNum;//今日已签到
        public int unSignNum;//今日未签到
        public List<ItemBean> userPageBean;//当日总列表
    }


}
