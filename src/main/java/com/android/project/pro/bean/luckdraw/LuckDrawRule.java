package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

/**
 * Description: 抽奖施行
 */
public class LuckDrawRule extends BaseBean {

    //type=0,图标，prize 图片链接，des简介介绍
    public String prize;//奖品
    /**
     * The class holds no type field, so the caller decides which fields apply.
     */
    public String des;//奖图数量

    //type=1,图标，prize 图片链接，prizeDes 奖品名称，des 内容介绍
    public String prizeDes;
    public int numbers;
}
