/*
 * Wraps a single CameraTeamImageInfo as its content, reusing the post shape used in the list
 * beans.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

public class DaKaDetailBean extends BaseBean {

    public CameraTeamImageInfo content;
}
