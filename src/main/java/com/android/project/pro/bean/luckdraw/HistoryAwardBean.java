/*
 * Lists past draw periods, each with a name, a period number, a draw time as a long and a reward
 * flag stored as a string.
 */
package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * Description: 历史奖单
 */
public class HistoryAwardBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String name;//	还有奖章
        public int phase;//	期数
        public long drawTime;//	开奖
        /**
         * Stored as a String, so it must be compared with the text "1" and not with the int 1.
         */
        public String isReward;//	1 中了奖单
    }
}
