/*
 * Gathers join state for the current draw: an Activity, the user's invitation-code records, a
 * total code count, the number of people who joined and an isJoin mode. The nested Activity
 * repeats the fields of LuckDrawInfoBean.Activity as its own class. Each UserCodeInfo ties one
 * code to a user, that user's inviter and joined team, and one activity period.
 */
package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * Description: 获取当前期数，规则，离线时间，参与人，状态 后台数据比较
 */
public class LuckDrawJoinInfoBean extends BaseBean {


    public Content content;

    public static class Content {

        public Activity activity;
        public List<UserCodeInfo> userCodeInfos;
        /**
         * Both counts are independent ints; nothing here ties them to the size of userCodeInfos.
         */
        public int allCodeNum;
        public int joinPeopleNum;
        public int isJoin; //1,随机邀请码，2增加邀请码 3没有邀请码
    }

    public static class Activity {
        /**
         * id
         */
        public String id;
        /**
         * （图标icon）
         */
        public String name;
        /**
         * 0 静态
         */
        public String type;
        /**
         * 开始时间
         */
        public long startTime;
        /**
         * 结束时间
         */
        public long endTime;
        /**
         * 状态 0：停止，1：正常
         */
        public int status;
        /**
         * 封面图
         */
        public String preview;
        /**
         * 删除标识
         */
        public String isDeleted;
        /**
         * These three have no description. The timestamps here are longs, while createTime in
         * UserCodeInfo is a String.
         */
        public long updateTime;
        public long createTime;
        public int version;
        /**
         * 规则
         */
        public String rule;
        /**
         * 当前期数
         */
        public int phase;
        /**
         * 过期时间
         */
        public long validTime;
        /**
         * 开奖时间
         */
        public long drawTime;

    }

    public static class UserCodeInfo {

        public String id;//id
        public String userId;//所属用户id
        public String nickname;//昵称
        public String portrait;//头像
        public String inviteUserId;//邀请用户id
        public String code;//邀请码
        public String joinTeamId;//加入团队id
        public String teamName;//加入团队名称
        public int activityPhase;//活动期数
        public String createTime;
        /**
         * An int, unlike HistoryAwardBean.Content.isReward, which is a String.
         */
        public int isReward;

    }

}
