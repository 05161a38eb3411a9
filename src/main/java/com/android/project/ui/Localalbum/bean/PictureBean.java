/*
 * Serializable record for one local media item: its path, selection flag and time, modification
 * time, position and type.
 */
package com.android.project.ui.Localalbum.bean;

import java.io.Serializable;

public class PictureBean  implements Serializable{
	public String albumPath;
	public boolean isSelect;
	public long lastModified;
	public int position;
	public long selectTime;
	public int type; // 0 图片，1 视频
}
