package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

/**
 * Description: 中奖用户
 */
public class Winning extends BaseBean {

    public String id;//	中奖用户id
    public String code;//	中奖/兑换码
    public String userId;//	该用户id
    public String portrait;//	用户头像
    public String nickname;//	用户昵称
    public String rewardDes; //奖励名称
    /**
     * The int default 0 matches the "redeem code" grade, so an absent value cannot be told apart
     * from grade 0.
     */
    public int rewardGrade; //获取兑换码（0），获取定金猫（1）
    public long createTime;
    public int activityPhase; //活动期数
}
