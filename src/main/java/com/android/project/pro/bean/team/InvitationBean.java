/*
 * Wraps the inviter's name, the team name and the team colour, all strings.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

/**
 * @description 邀请信息
 **/
public class InvitationBean extends BaseBean {

    public Content content;

    public static class Content {

       public String inviteName;
       public String teamName;
       public String teamColour;
    }
}
