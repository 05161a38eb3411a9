package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

/**
 * @description 赞
 **/
public class CameraLikeInfo extends BaseBean {

    /**
     * One like entry. mergeId ties it to its post.
     */
    public String id;//id
    public String mergeId;//点赞id--点赞代表一条
    public String userId;//点赞用户id
    public String nickname;//点赞用户昵称
    public String portrait; //点赞用户头像图
    public long createTime;
}
