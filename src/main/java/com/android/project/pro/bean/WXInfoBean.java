/*
 * Serializable holder for three codes (team, invitation and mark); each stays null until assigned.
 */
package com.android.project.pro.bean;

import java.io.Serializable;

public class WXInfoBean implements Serializable {
    public String teamCode;//转发团队code
    public String invitationCode;//他人邀请码
    public String markCode;
}
