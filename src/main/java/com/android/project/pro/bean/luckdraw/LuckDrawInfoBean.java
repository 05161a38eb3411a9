/*
 * Gathers the current draw state: an Activity with its period, times and rule, the Winning list,
 * and int flags for win status, questionnaire, remaining chances and whether an activity exists.
 * Activity times are longs, and this code fixes no unit for them.
 */
package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * Description: 获取当前期数，规则，离线时间，中奖列表，状态 后台数据比较
 */
public class LuckDrawInfoBean extends BaseBean {

    public Content content;

    public static class Content {
        public Activity activity;
        public List<Winning> winning;
        /**
         * The initializer makes a new instance start at -1 instead of Java's int default of 0, so
         * an unset value stays apart from the 0 and 1 states.
         */
        public int isWin = -1;//是否中奖（-1表示没有数据）
        public int questionnaire;//是否填写调查表
        public int superPunchNumber;//投喂机会
        public int haveActivity;
    }

    /**
     * Its fields match LuckDrawJoinInfoBean.Activity one for one, but it is a separate type, so an
     * instance of one cannot be assigned to the other.
     */
    public static class Activity {
        public String id;
        public String name;//（图标icon）
        public String type;//0 静态
        public long startTime;//开始时间
        public long endTime;//结束时间
        public int status;//当前是否为可投喂状态 （自行判断）0：停止，1：正常
        public String preview;//封面图
        public String isDeleted;//删除标识
        public long updateTime;
        public long createTime;
        public int version;
        public String rule;//规则
        public int phase;//当前期数
        public long validTime;//单个有效时间
        public long drawTime;//开奖时间
    }
}
