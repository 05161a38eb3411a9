/*
 * Wraps one content object that holds a win flag and two lists of Winning entries, one for the
 * current user and one for all winners.
 */
package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * Description: 获取中奖信息
 */
public class AwardDetailBean extends BaseBean {

    public Content content;

    public static class Content {
        public int isWin;//	0:未中奖，1已经中奖
        public List<Winning> userWins;//	当前用户中奖信息
        public List<Winning> winning;//	中奖详情
    }
}
