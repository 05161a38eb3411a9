package com.android.project.pro.bean.team;

import java.io.Serializable;

/**
 * Serializable, so it can travel in an Intent. time is a long timestamp.
 */
public class PushReceiverBean implements Serializable {

    public String action;//消息类型
    public String content;//内容
    public String teamName;//团队名
    public String nickname;//操作者
    public int userRole;//角色
    public String teamId;//团队的id
    public String title;//头部
    public long time;//时间戳

}
