/*
 * Serializable entry with a user id, an image data string, a creation time, a photo count and a
 * length int.
 */
package com.android.project.pro.bean.team;

import java.io.Serializable;

public class TeamStatisticInfor implements Serializable {

    public String userId;
    public String imageData;
    public long createTime;
    public int photoNum;
    public int length;
}
