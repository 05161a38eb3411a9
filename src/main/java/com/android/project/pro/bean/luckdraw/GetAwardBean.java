package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * Description: 获取奖品
 */
public class GetAwardBean extends BaseBean {

    public int isWin;//	0:未中奖，1已经中奖（ 【注 : 数据库没有】弊端-- 跟离开界面，别的界面 支持
    public int phase;//	当前期数
    public List<Winning> winning;//	备注:包含 邀请类型 和 兑换码类型
    /**
     * page chooses between showing the claim screen at once (1) and the initial state (0).
     */
    public int page;//	0/1 1,之前领取，直接弹出领取界面 0，初始状态领取 【注】每个在当前期数中（奖单是否为0，0默认可以领取；）
}
