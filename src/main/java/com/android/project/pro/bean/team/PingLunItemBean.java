/*
 * Wraps a list of CameraCommentInfo as its content.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * @description 二级评论集合
 **/
public class PingLunItemBean extends BaseBean {

    public List<CameraCommentInfo> content;
}
