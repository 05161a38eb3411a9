/*
 * Holds a team search result: one CameraTeamInfo with name, visibility, logo, code, counts,
 * industry, times and its CameraUser list, plus a remaining count stored as a string.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class SearchTeamBean extends BaseBean {

    public Content content;

    public static class Content {

        /**
         * The field has the same name as its type, and inside Content a bare CameraTeamInfo in an
         * expression resolves to this field.
         */
        public CameraTeamInfo CameraTeamInfo;
        /**
         * A String, so it needs parsing before any arithmetic.
         */
        public String remainingTimes;//剩余次数
    }

    public static class CameraTeamInfo {

        public String id;
        public String name;
        public int isPublic;//是否公开 (1:是，0：否)
        public String logoUrl;
        public String teamCode;
        public int peopleNumber;
        public int messageNumber;
        /**
         * A String, while createTime and updateTime are longs.
         */
        public String messageTime;
        public String industryType; //行业类型
        public String createBy;
        public long createTime;
        public long updateTime;
        public int adminNumber;//管理人员数量
        public List<CameraUser> cameraUsers;//跟随集合
    }

    public static class CameraUser {

        public String id;
        public String invitationCode;
        public String nickname;
        public String portrait;
        public String teamId;
        public int userRole;//0最高级--表示A1，1表示A2
    }
}
