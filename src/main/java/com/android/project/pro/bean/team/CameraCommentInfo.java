package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

/**
 * @description 评论
 **/
public class CameraCommentInfo extends BaseBean {

    public String id;
    /**
     * type is a String, so compare "0" and "1" as text.
     */
    public String type;//评论:0，回复评论:1
    public String mergeId;//评论主键id
    public String nickname;//评论用户昵称
    public String userId;//评论用户Id
    public String replyUserId;//回复用户Id
    public String replyNickname;//回复用户昵称
    public String content;//评论内容
    public long createTime;
}
