/*
 * Serializable holder for the current user's profile, token and settings. Unlike the login
 * Content, it has no superGrad, unionid, haveTeam or isNew, but it adds teamSize and vipLevel.
 */
package com.android.project.pro.bean.user;

import java.io.Serializable;

public class UserBean implements Serializable {
    public String id;
    public String token;
    public String portrait;
    public long validityTime;
    public String nickname;
    public String mobile;
    public String invitationCode;
    public int teamSize; //团队人数
    public boolean isbindWechat;//是否绑定微信
    public int limitNum; // 警告范围
    public int warningNum; //开启警告
    public int saveLocalImage; //是否保存到本地
    public int uploadNum;
    public int vipLevel = 1;  //vip等级1-10
    //0否  1是
    public int isSuperPunch;
}
