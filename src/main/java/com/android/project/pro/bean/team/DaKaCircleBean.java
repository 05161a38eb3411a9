/*
 * Wraps signed and unsigned counts together with a list of CameraTeamImageInfo posts.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class DaKaCircleBean extends BaseBean {
	public Content content;

	public static class Content {
		public int signNum;//打卡人数
		public int unSignNum;//未打卡人数		
		public List<CameraTeamImageInfo> cameraTeamImageInfos;//图片集合
		
	}
	
}
