/*
 * Groups one post: author, position, time, a like flag, and lists of images, likes and comments,
 * plus a label name. An optional native express ad object from the imported ad SDK can be carried
 * in the same instance.
 */
package com.android.project.pro.bean.team;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.io.Serializable;
import java.util.List;

/**
 * @description 团队图片
 **/
public class CameraTeamImageInfo implements Serializable {

    public String mergeId;
    public String userId;
    public String nickname;
    public String position;
    public String imageData;
    public long createTime;
    public String portrait;
    public int isLike;//0表示未点赞 ，1表示点赞,
    public List<CameraTeamImage> cameraTeamImageInfos;//图片集合
    public List<CameraLikeInfo> cameraLikeInfos;//点赞集合
    public List<CameraCommentInfo> cameraCommentInfos;//评论集合
    public TTNativeExpressAd ttNativeExpressAd;//广告
    public String labelName;
}
