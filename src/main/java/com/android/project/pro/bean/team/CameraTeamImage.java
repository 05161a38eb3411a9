/*
 * Serializable record of one team image: owner, URL, size, capture time, position and coordinates.
 * Height and width are strings, so any arithmetic on them needs parsing first.
 */
package com.android.project.pro.bean.team;

import java.io.Serializable;

/**
 * @description 团队图片
 **/
public class CameraTeamImage implements Serializable {

        public String id;
        public String teamId;
        public String userId;
        public String portrait;
        public String nickname;
        public String url;
        public String high;
        public String width;
        public String imageData;
        public long imageTime;
        public String position;
        /**
         * Latitude and longitude share one string; this class does not set its format.
         */
        public String latiLongitude;
        public long createTime;
        public int imageType;//图片类型, 0-团队,1-个人
}
