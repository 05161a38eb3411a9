/*
 * Holds the login response: a BaseBean subclass whose nested Content carries the user's id, token,
 * profile fields and feature settings as public fields, with no logic of its own.
 */
package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

public class LogonBean extends BaseBean {
    public Content content;

    public static class Content {
        /**
         * Starts at 0 when nothing else assigns it.
         */
        public int superGrad = 0;
        public String id;
        public String token;
        public String portrait;
        public String nickname;
        public long validityTime;
        public String mobile;
        public String invitationCode;
        public boolean isbindWechat;//是否绑定微信
        public String unionid;
        public int isSuperPunch;
        public int limitNum; // 警告范围
        public int warningNum; //开启警告
        public int saveLocalImage; //保存本地图片
        public int haveTeam; //是否有团队
        public int uploadNum;
        public boolean isNew;

    }
}
