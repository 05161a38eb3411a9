/*
 * Defines the string page and event names reported to the analytics SDK, plus the routine that
 * starts that SDK. initApplication reads the install channel and always pre-initialises with the
 * app key and that channel. It fully initialises only when a consent value is stored under
 * CONSTANT.KEY_PRIVACY, then switches page collection to manual mode. The constants hold no logic;
 * each value is the literal id sent to analytics.
 */
package com.android.project.constant;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.project.util.SharedPreferencesUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMEvent {

	/**
	 * App key passed to both preInit and init in initApplication.
	 */
	public static final String UME_KEY = "YOUR_UMENG_APP_KEY";

	// 记录页面跳转
	public static final String MainActivity = "MainActivity";
	/**
	 * Page names: each value is identical to the name of its constant.
	 */
	public static final String ActionActivity = "ActionActivity";
	public static final String FeedBackActivity = "FeedBackActivity";
	public static final String AlbumActivity = "AlbumActivity";
	public static final String PreviewActivity = "PreviewActivity";
	public static final String PingTuActivity = "PingTuActivity";
	public static final String LocalAlbumActivity = "LocalAlbumActivity";
	public static final String VideoActivity = "VideoActivity";
	public static final String LocalEditActivity = "LocalEditActivity";

	// //////////////// 相机 分类 ///////////////////////
	public static final String camera_page = "camera_page";

	// 版本号
	public static final String version_name = "version_name";

	// 下载渠道
	public static final String apk_channel = "apk_channel";
	/**
	 * Device model key, grouped with the version and channel keys above it.
	 */
	public static final String phone_model = "phone_model";

	// 应用启动设置
	public static final String camera_location = "camera_location";
	/**
	 * Startup-setting keys, followed by click events on the main camera screen.
	 */
	public static final String camera_myteam = "camera_myteam";

	public static final String main_click = "main_click";
	public static final String main_set_click = "main_set_click";
	public static final String main_cameraSwitch_click = "main_cameraSwitch_click";
	public static final String main_edit_click = "main_edit_click";
	public static final String main_flash_click = "main_flash_click";
	public static final String main_filter_click = "main_filter_click";
	public static final String main_topCenter_click = "main_topCenter_click";
	public static final String main_album_click = "main_album_click";
	public static final String main_watermark_click = "main_watermark_click";
	public static final String main_ratio_click = "main_ratio_click";

	// 拍摄页面的设置界面(点击了什么设置)
	public static final String setView_click = "setView_click";

	// 设置点击后的效果
	public static final String set_saveOriginPicture = "set_saveOriginPicture";
	/**
	 * Keys for the effects of toggling settings on the capture screen.
	 */
	public static final String set_show_logoWatermark = "set_show_logoWatermark";
	public static final String set_zipai_mirror = "set_zipai_mirror";
	public static final String set_takeCameraAudio = "set_takeCameraAudio";
	/**
	 * Unlike its neighbours, the value is all lower case ("set_watermarkmove"), so it is reported
	 * under that spelling rather than the constant's name.
	 */
	public static final String set_watermarkMove = "set_watermarkmove";

	// 拍照页面设置保持
	public static final String take_works_saveOriginPicture = "take_works_saveOriginPicture";
	/**
	 * Keys for capture settings that are kept between shots.
	 */
	public static final String take_works_show_logoWatermark = "take_works_show_logoWatermark";
	public static final String take_works_zipai_mirror = "take_works_zipai_mirror";
	public static final String take_works_size = "take_works_size";
	public static final String take_works_Camera_ratio = "take_works_Camera_ratio";
	public static final String take_works_Camera_orientation = "take_works_Camera_orientation";
	public static final String take_works_filter_posotion = "take_works_filter_posotion";

	// 更多设置
	public static final String set_version = "set_version";
	/**
	 * Keys for the more-settings screen, followed by location actions.
	 */
	public static final String set_GoToScore = "set_GoToScore";
	public static final String set_privacy = "set_privacy";
	public static final String set_linkme = "set_linkme";
	public static final String set_worksFileName = "set_worksFileName";
	public static final String set_workspath = "set_workspath";
	public static final String set_shareFriendapp = "set_shareFriendapp";

	public static final String location_search = "location_search";
	public static final String location_set = "location_set";
	public static final String location_more = "location_more";
	public static final String location_commonly = "location_commonly";

	/**
	 * Single switch event, followed by the ad event in the next group.
	 */
	public static final String approve_switch = "approve_switch";

	//今日头条 免费vip放大
	public static final String free_vip_ad = "free_vip_ad";


	// 拍照还是拍视频
	public static final String take_works_click = "take_works_click";
	/**
	 * Keys for whether a photo or a video was taken, and from which entry point.
	 */
	public static final String take_worksLocal_click = "take_worksLocal_click";
	public static final String take_picture = "take_picture";
	public static final String take_video = "take_video";

	//水印页面点击 - 其他
	public static final String shuiyin_click = "shuiyin_click";
	// 拼图
	public static final String pingtu_click = "pingtu_click";
	// 预览
	public static final String preview_click = "preview_click";

	// 功能按钮
	public static final String preview_deleteItem = "preview_deleteItem";

	// 分享
	public static final String share_click = "share_click";
	/**
	 * One key per share target, reported under the share group.
	 */
	public static final String share_weixin = "share_weixin";
	public static final String share_penyouquan = "share_penyouquan";
	public static final String share_qq = "share_qq";
	public static final String share_qqzone = "share_qqzone";
	public static final String share_weibo = "share_weibo";
	public static final String share_qita = "share_qita";

	/**
	 * Request-id and watermark size keys, reported outside the named groups.
	 */
	public static final String requesId = "requesId";
	public static final String userIdRequesId = "userIdRequesId";
	public static final String watermark_work1_size = "watermark_work1_size";
	public static final String watermark_work2_size = "watermark_work2_size";

	/************************ 相册 *************************************/
	public static final String album_deleteSelectItem = "album_deleteSelectItem";

	/************************ 下载 *************************************/
	public static final String download_action = "download_action";
	/**
	 * Download events, followed by brand watermark and watermark view events.
	 */
	public static final String download_apk = "download_apk";
	public static final String download_invoke = "download_invoke";
	public static final String download_solompeg = "download_solompeg";

	public static final String brand_watermark = "brand_watermark";
	public static final String watermark_view = "watermark_view";

	/*************************** 意见反馈 *******************************/
	public static final String feedback_click = "feedback_click";
	/**
	 * Feedback keys for content and each contact channel.
	 */
	public static final String feedback_content = "feedback_content";
	public static final String feedback_qq = "feedback_qq";
	public static final String feedback_weixin = "feedback_weixin";

	public static void initApplication(Context context) {
		// The same channel string goes to preInit and init, so both stages report the same
		// channel.
		String channel = AnalyticsConfig.getChannel(context);
		// 预初始化接口
		UMConfigure.preInit(context, UME_KEY, channel);

		// preInit runs on every call, but init waits for a non-empty consent value. When reached
		// through BaseApplication.init, which calls initSDK only after finding that value, this
		// check always passes.
		if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(CONSTANT.KEY_PRIVACY))) {
			Log.e("channel", "initApplication: channel == " + channel);
			// 正式初始化接口
			UMConfigure.init(context, UME_KEY, channel,		// 应用的Umeng 后台 AppKey
					1,	// 设备类型, 1 表示手机
					null						// Push推送密钥, 未开通Push推送时传null
			);
		}

		// Applied whether or not init ran. With LEGACY_MANUAL, pages are not collected
		// automatically and are counted only where code reports them.
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
	}

}
