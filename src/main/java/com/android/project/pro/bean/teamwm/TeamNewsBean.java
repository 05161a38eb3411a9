/*
 * One team news entry, used both in TeamNewsAllBean pages and in TeamNewsUnreadBean lists.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

public class TeamNewsBean extends BaseBean {
    public String id;
    public String userId;
    public String nickname;
    public String replyUserId;
    public String operatorUserId;
    public String portrait;
    public String teamId;
    public String type;
    public String content;
    /**
     * createTime is a long here, unlike the string times in BrandPreviewItemBean.
     */
    public long createTime;
    public int status;    //0关闭  1：已读  2：加入了团队
    public String mergeId;
    public String imageUrl;
}
