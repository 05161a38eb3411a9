/*
 * Wraps one content object holding a remaining count and two lists of DKWListItem users. The lists
 * are declared as ArrayList rather than List, so callers get that concrete type.
 */
package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;

/**
 * Description: 打卡王邀请数据
 */
public class DKWInvitationBean extends BaseBean {

    public Content content;

    public static class Content {
        public int superPunchNumber;//当月剩余次数
        public ArrayList<DKWListItem> rewardUsers;//邀请好友
        public ArrayList<DKWListItem> unRewardUsers;//成就成功用户
    }
}
