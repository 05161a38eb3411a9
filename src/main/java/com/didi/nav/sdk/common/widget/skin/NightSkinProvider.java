/*
 * Maps string tags to the Android resource ids used for the night look of the navigation widgets,
 * covering drawables and colors. A single shared instance is reached through getInstance, which
 * reads it from a nested holder class. Callers pass a tag and a fallback id to getResourceInt, a
 * switch on the tag that returns the night resource for each known tag. Unknown tags return the
 * fallback unchanged. Several cases read the inherited isFastMode flag at call time, so the same
 * tag can yield a different id once that flag changes.
 */
package com.didi.nav.sdk.common.widget.skin;

import com.didi.nav.sdk.common.R;

/**
 * 夜晚样式提供供者
 */
public class NightSkinProvider extends SkinProvider {

    /**
     * Holds the shared provider; the JVM initializes this nested class on first use of its static
     * members, so the instance is built the first time getInstance runs, not when the outer class
     * loads.
     */
    public static final class InstanceHolder {
        /**
         * Public and not final, so code that can see the holder can replace it. get and
         * getInstance return whatever this field holds at the moment of the call.
         */
        public static NightSkinProvider instance = new NightSkinProvider();

        /**
         * Returns the current value of the holder field; no new object is made here.
         */
        public static NightSkinProvider get() {
            return instance;
        }
    }

    /**
     * Entry point for callers. Because the constructor is private, this is the only route to a
     * provider from outside the class.
     */
    public static NightSkinProvider getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Resolves a tag to a night resource id. Matching is exact and case-sensitive, so "btnbg"
     * falls to the default branch and returns defaultResId. The returned int may be a drawable id
     * or a color id depending on the tag, and the caller must resolve it with the matching
     * resource lookup.
     */
    @Override
    public int getResourceInt(String tag, int defaultResId) {
        // A switch on a String dereferences the tag, so a null tag throws NullPointerException
        // rather than reaching the default branch.
        switch (tag) {
            ///////////  通用部分start  ///////////////////
            case "btnWidgetBg":
                // Common widget backgrounds and buttons. Each case returns a compile-time constant
                // from the module's R class and takes no other state into account.
                return R.drawable.nav_btn_bg_night_icon;

            case "btnBg": return R.drawable.nav_btn_night_bg;

            case "btnBgV2": return R.drawable.nav_btn_night_bg_v2;

            case "btnCenterFastWidgetBg": return R.drawable.nav_btn_mode_fast_bg_night_icon;

            //报告按钮
            case "btnReportIcon":
                return R.drawable.nav_btn_report_night_icon;
            // The V2 tags are separate keys with their own resources; nothing here chooses between
            // the plain and V2 variant, so the caller decides by the tag it passes.
            case "btnReportIconV2":
                return R.drawable.nav_btn_report_night_icon_v2;
            //拥堵原因按钮
            case "btnReportIcon_traffic_cause":
                return R.drawable.nav_btn_report_traffic_cause_night_icon;
            case "btnReportIcon_traffic_cause_v2":
                return R.drawable.nav_btn_report_traffic_cause_night_icon_v2;
            // The traffic-cause report button has an icon and a mask per variant, giving four
            // distinct tags that must each be requested separately.
            case "btnReportIcon_traffic_cause_mask":
                return R.drawable.nav_btn_report_traffic_cause_night_mask;
            case "btnReportIcon_traffic_cause_mask_v2":
                return R.drawable.nav_btn_report_traffic_cause_night_mask_v2;

            //ddvoice
            case "btnDivoiceIcon":
                return R.drawable.nav_btn_ddvoice_night_icon;
            // The voice button has a second tag for the no-microphone state, returning a separate
            // drawable.
            case "btnDivoiceIconNoMicP":
                return R.drawable.nav_btn_ddvoice_night_icon_no_mic;

            case "btnPlayIcon":
                return R.drawable.nav_btn_pay_night_icon;
            case "btnQuickSettingIcon":
                return R.drawable.nav_btn_settings_night_icon;
            case "btnQuickSettingIconV2": return R.drawable.nav_btn_settings_night_icon_v2;
            case "btnModeNormalIcon":
                return R.drawable.nav_btn_mode_normal_night_icon;
            case "btnModeFastIcon":
                return R.drawable.nav_btn_mode_fast_night_icon;

            case "btnBridgeUpIcon":
                return R.drawable.nav_btn_on_bridge_night_icon;
            case "btnBridgeUpIconV2":
                return R.drawable.nav_btn_on_bridge_night_icon_v2;
            case "btnBridgeDownIcon":
                return R.drawable.nav_btn_off_bridge_night_icon;
            case "btnBridgeDownIconV2":
                return R.drawable.nav_btn_off_bridge_night_icon_v2;
            case "btnMainIcon":
                return R.drawable.nav_btn_main_road_night_icon;
            case "btnMainIconV2":
                return R.drawable.nav_btn_main_road_night_icon_v2;
            case "btnSideIcon":
                return R.drawable.nav_btn_side_road_night_icon;
            case "btnSideIconV2": return R.drawable.nav_btn_side_road_night_icon_v2;
            case "btnLoadIcon":
                return R.drawable.nav_btn_load_night_drawable;
            // Three separate tags cover the load button (plain, V2, image). Each maps to a
            // different drawable, so callers must pick the one their view expects.
            case "btnLoadIconV2":
                return R.drawable.nav_widget_night_bg_img;
            case "btnLoadIconImg":
                return R.drawable.nav_btn_load_night_icon;

            case "btnZoomAllIcon":
                return R.drawable.nav_btn_zoom_all_night_icon;
            case "btnZoomAllIconV2":
                return R.drawable.nav_btn_zoom_all_night_icon_v2;
            case "btnZoomBackIcon":
                return R.drawable.nav_btn_zoom_back_night_icon;
            case "btnZoomBackIconV2":
                return R.drawable.nav_btn_zoom_back_night_icon_v2;

            //状态栏
            case "statusBarBgIcon": return R.drawable.nav_status_bar_night_bg;
            // Unlike its neighbours, this status-bar tag yields a color id rather than a drawable
            // id.
            case "statusBarTextColor": return R.color.nav_status_night_text_color;
            case "statusBarVoiceIcon": return R.drawable.nav_status_voice_night_icon;
            case "statusBarBatteryChargeBgIcon": return R.drawable.nav_status_battery_charge_bg_night_icon;
            case "statusBarBatteryBgIcon": return R.drawable.nav_status_battery_bg_night_icon;
            case "statusBarGpsStrongIcon": return R.drawable.nav_status_gps_strong_night_icon;
            case "statusBarGpsWeakIcon": return R.drawable.nav_status_gps_weak_icon;
            case "statusBarBatteryChargeIcon": return R.drawable.nav_status_charge_night_icon;
            case "statusBarBatteryIcon": return R.drawable.nav_status_battery_night_white_clip;


            case "etaEdaTextColor":
                // Chosen at call time from the inherited isFastMode flag. For example, with
                // isFastMode true "etaEdaTextColor" returns nav_eta_eda_text_fast_night_color.
                // With it false, the same tag returns nav_eta_eda_text_night_color.
                return isFastMode ? R.color.nav_eta_eda_text_fast_night_color : R.color.nav_eta_eda_text_night_color;
            case "etaEdaNumberTextColor":
                return isFastMode ? R.color.nav_eta_eda_number_text_fast_night_color : R.color.nav_eta_eda_number_text_night_color;

            case "nav_illegal_parking_text_sub_color"://查看路线和停车费用文字颜色
                return isFastMode ? R.color.nav_illegal_parking_text_sub_fast_color : R.color.nav_illegal_parking_text_sub_color;
            case "nav_illegal_parking_divide_color"://查看路线和停车费用分割线颜色
                // When fast mode is off, the divider color reuses nav_card_bg_night, the same
                // color that "navBigCardBgColor" returns in that mode.
                return isFastMode ? R.color.nav_illegal_parking_divide_fast_color : R.color.nav_card_bg_night;


            case "navNormalInfoTextColor": return R.color.nav_normal_info_text_night_color;
            case "navNormalEntranceTextColor": return R.color.nav_normal_entrance_text_color; //入口字体颜色

            //gps弱信号
            case "statusBarGpsWeakTextColor": return R.color.nav_status_gps_weak_text_color;

            //大卡片背景
            case "navCardBgIcon": return isFastMode ? R.drawable.nav_card_night_fastbg : R.drawable.nav_card_night_bg;
            // Card background drawables and the card background color each switch on isFastMode.
            case "navBigCardBgIcon": return isFastMode ? R.drawable.nav_big_card_info_night_fastbg : R.drawable.nav_big_card_info_night_bg;
            case "navBigCardBgColor":return isFastMode ? R.color.nav_fast_color_night : R.color.nav_card_bg_night;

            //拥堵状况背景颜色
            case "road_contitions_passed":  return R.color.road_contitions_passed_night;
            // Road-condition colors do not depend on fast mode and always return the same night
            // color for each tag.
            case "road_contitions_color_edge": return R.color.road_contitions_edge_night;
            case "road_contitions_color_shadow":  return R.color.road_contitions_shadow_night;

            ///////////  通用部分end  ///////////////////

            case "dynamicCloseImageIcon": return R.drawable.nav_dynamic_close_night_icon;
            // Dynamic-broadcast close and faster icons, both fixed night drawables.
            case "dynamicFasterImageIcon": return R.drawable.nav_dynamic_night_faster_icon;

            ///////////  限速  ///////////////////
            //顶部限速文本颜色
            case "speedRedTextColor": return R.color.nav_speed_red_night_text;
            //底部限速文本颜色
            case "speedRedSubTextColor": return R.color.nav_speed_red_night_text;
            //顶部限速背景
            case "speedRedImageIcon": return R.drawable.nav_speed_shape_red_night;

            //顶部限速文本颜色
            case "speedBlueTextColor": return isFastMode ? R.color.nav_speed_fast_text_color : R.color.nav_speed_blue_text_color;

            //底部限速文本颜色
            case "speedBlueSubTextColor": return isFastMode ? R.color.nav_speed_fast_text_color : R.color.nav_speed_blue_text_color;

            //顶部限速背景
            case "speedBlueImageIcon": return isFastMode ? R.drawable.nav_speed_shape_fast_night : R.drawable.nav_speed_shape_blue;

            //蓝色限速牌文本信息背景
            case "NAV_SPEED_TEXT_LAYOUT_BG_VIEW" : return isFastMode ? R.drawable.nav_speed_shape_fast_text_layout_night : R.drawable.nav_speed_shape_white;
            // The red and blue average-speed backgrounds are fixed, unlike the blue speed-limit
            // sign and its text layout above, which switch on isFastMode.
            case "average_speed_bg_red": return R.drawable.nav_average_speed_bg_red_night;
            case "average_speed_bg_blue": return R.drawable.nav_average_speed_bg_blue_night;
            // Mask color laid over the speed-limit view, returned as a color id.
            case "speedMaskviewColor" : return R.color.nav_speed_maskview_color_night;
            ///////////  限速  ///////////////////

            ///////////  限速2  ///////////////////
            case "NEW_SPEED_RED_TEXT_COLOR": return R.color.nav_new_speed_red_night_text;
            // Second-style speed-limit resources use upper-case tags and never read isFastMode.
            case "NEW_SPEED_RED_IMAGE_DRAWABLE": return R.drawable.nav_new_speed_shape_red_night;
            case "NEW_SPEED_BLUE_TEXT_COLOR": return R.color.nav_new_speed_blue_text_color;
            case "NEW_SPEED_BLUE_IMAGE_DRAWABLE": return R.drawable.nav_new_speed_shape_blue_night;
            case "NEW_AVERAGE_SPEED_BG_RED": return R.drawable.nav_new_average_speed_bg_red_night;
            case "NEW_AVERAGE_SPEED_BG_BLUE": return R.drawable.nav_new_average_speed_bg_blue_night;
            ///////////  限速2  ///////////////////

            ///////////  接驾  ///////////////////
            //底部滑动view背景
            case "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG" : return R.drawable.didinavi_full_nav_bottom_dialog_with_left_right_top_shadow_bg;
            // Bottom sliding-view backgrounds, one with a side and top shadow and one without;
            // they are separate tags.
            case "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG" : return R.drawable.didinavi_with_top_corner_7_bg_night;

            //上右转角阴影背景色
            case "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG" : return R.drawable.didinavi_full_nav_top_corner_shadow_bg;
            // Returns a color id, while the surrounding full-navigation entries return drawables.
            case "STATUS_BAR_BG_COLOR_V2": return R.color.statusBarBgColorNightV2;
            case "FULL_NAV_CARD_BG_V2": return R.drawable.full_nav_card_night_bg_v2;
            // The large full-navigation background is split into up, left and right pieces, each
            // under its own tag.
            case "FUL_NAV_BIG_BG_UP_IMG": return R.drawable.ful_nav_big_bg_up_night_v2;
            case "FUL_NAV_BIG_BG_LEFT_IMG" : return R.drawable.ful_nav_big_bg_left_night_v2;
            case "FUL_NAV_BIG_BG_RIGHT_IMG" : return R.drawable.ful_nav_big_bg_right_night_v2;
            case "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG": return R.drawable.ful_nav_illegal_parking_bg_left_night;
            case "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG": return R.drawable.ful_nav_illegal_parking_bg_right_night;
            ///////////  接驾  end ///////////////////

            ///////////  多轨迹  ///////////////////
            //多轨迹提示背景icon
            case "ful_nav_multi_route_notice_view_bg": return R.drawable.nav_multi_routes_notice_bg_night;
            // Multi-route resources mix drawables (backgrounds, icon, tag) with colors (notice
            // text, route text, traffic light). The selected and unselected states are separate
            // tags.
            case "ful_nav_multi_route_content_view_bg": return R.drawable.nav_multi_routes_view_content_bg_night;
            case "ful_nav_multi_route_notice_img": return R.drawable.nav_multi_routes_notice_night;
            case "ful_nav_multi_route_notice_txt_color": return R.color.nav_multi_routes_notice_text_color_night;
            case "ful_nav_multi_route_tag_drawable": return R.drawable.nav_multi_routes_tag_bg_night;
            case "ful_nav_multi_route_text": return R.color.nav_multi_routes_text_color_night;
            case "ful_nav_multi_route_text_selected": return R.color.nav_multi_routes_text_selected_night;
            case "ful_nav_multi_route_traffic_light_color": return R.color.nav_multi_routes_traffic_light_color_night;
            case "ful_nav_multi_route_traffic_light_color_selected": return R.color.nav_multi_routes_traffic_light_selected_night;
            ///////////  多轨迹 end  ///////////////////

            ///////////  离去  ///////////////////
            case "nav_avoid_jam_text_color_selected" : return R.color.nav_avoid_jam_text_color_selected_night;
            // The avoid-jam text colors have plain and V9 unselected variants; the selected color
            // has a single tag.
            case "nav_avoid_jam_text_color_unselected": return R.color.nav_avoid_jam_text_color_unselected_night;
            case "nav_avoid_jam_text_color_unselected_v9": return R.color.nav_avoid_jam_text_color_unselected_night_v9;

            case "nav_avoid_jam_notice_layout_bg": return R.drawable.nav_avoid_jam_notice_bg_night;
            case "nav_avoid_jam_container_bg": return R.drawable.nav_avoid_jam_container_bg_night;
            case "nav_avoid_jam_notice_img": return R.drawable.nav_avoid_jam_notice_img_night;
            case "nav_avoid_jam_head_background_selected": return R.drawable.nav_avoid_jam_route_tag_bg_night;
            // The V9 selected-head background is a separate tag from the plain selected-head
            // background.
            case "nav_avoid_jam_head_background_selected_v9": return R.drawable.nav_avoid_jam_route_tag_bg_night_v9;
            case "nav_avoid_jam_notice_text_color": return R.color.nav_avoid_jam_notice_text_color_night;
            case "navAvoidJamSureTextIcon": return R.drawable.nav_avoid_jam_sure_bg_night;
            case "navAvoidJamCancelTextIcon": return R.drawable.nav_avoid_jam_cancel_bg_night;
            case "navAvoidJamTextColor": return R.color.nav_avoid_jam_sure_text_night;
            case "navAvoidJamCancelTextColor": return R.color.nav_avoid_jam_cancel_text_night;
            ///////////  离去 end  ///////////////////

            ///////////  事故--> 普通动态播报 ///////////////////
            case "dynamicImageIcon": return R.drawable.nav_dynamic_night_icon;
            // Dynamic-broadcast bottom window: the text colors are color ids, and the background
            // and button shapes are drawables. The cancel and sure buttons each have plain and V9
            // tags.
            case "dynamicEtaTextColor": return  R.color.nav_bottom_window_eta_text_night;
            case "dynamicJamTextColor": return R.color.nav_bottom_window_title_text_night;
            case "dynamicViewBg" : return R.drawable.nav_bottom_window_bg_night;
            case "dynamicCancelTextIcon" : return R.drawable.nav_bottom_window_cancel_bg_night;
            case "dynamicCancelTextIconV9" : return R.drawable.nav_bottom_window_cancel_bg_night_v9;
            case "dynamicSureTextIcon" : return R.drawable.nav_bottom_window_sure_bg_night;
            case "dynamicSureTextIconV9" : return R.drawable.nav_bottom_window_sure_bg_night_v9;
            case "dynamicCancelTextColor": return R.color.nav_bottom_window_cancel_text_night;
            case "dynamicSureTextColor": return R.color.nav_bottom_window_sure_text_night;
            // Operation-card background for the bottom window, distinct from the "dynamicViewBg"
            // background.
            case "NAV_BOTTOM_WINDOW_BG" : return R.drawable.nav_bottom_window_bg_operation_card_night; //操作卡片背景
            ///////////  事故--> 普通动态播报
            ///////////  导航信息总览
            case "NAV_FAST_ROAD_TITLE_COLOR" : return R.color.nav_fast_road_title_color_night;
            // Navigation overview (fast road) colors and button backgrounds, all fixed night
            // values.
            case "NAV_FAST_ROAD_DESC_COLOR" : return R.color.nav_fast_road_desc_color_night;
            case "NAV_FAST_ROAD_HIGH_WAY_COST" : return R.color.nav_fast_road_high_way_cost_night;
            case "NAV_FAST_ROAD_CANCEL_TEXT_COLOR" : return R.color.nav_fast_road_cancel_text_color_night;
            case "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR" : return R.color.nav_fast_road_confirm_text_color_night;
            case "NAV_FAST_ROAD_CANCEL_TEXT_BG" : return R.drawable.nav_fast_road_cancel_bg_night;
            case "NAV_FAST_ROAD_CONFIRM_TEXT_BG": return R.drawable.nav_fast_road_sure_bg_night;
            ///////////  导航信息总览end
            ///////////  事故---> 原因切换PopView
            case "NAV_YAW_REASON_TITLE_COLOR" : return R.color.nav_yaw_reason_title_color_night;
            // Reroute-reason popup: title and timer colors plus a close drawable, with a separate
            // V9 close tag.
            case "NAV_YAW_REASON_TIMER_COLOR" : return R.color.nav_yaw_reason_timer_color_night;
            case "NAV_YAW_REASON_CLOSE_DRAWABLE" : return R.drawable.nav_yaw_reason_view_close_night;
            case "NAV_YAW_REASON_CLOSE_DRAWABLE_V9" : return R.drawable.nav_yaw_reason_view_close_night_v9;
            ///////////  事故---> 导航退出 和 续航
            case "btnNavQuitIcon" : return R.drawable.full_nav_quit_btn_night;
            // Quit, quit-with-zoom-all and continue button resources, all drawables.
            case "btnNavQuitZoomAllIcon" : return R.drawable.full_nav_quit_zoom_all_btn_night;
            case "btnNavContinueBg" : return R.drawable.full_nav_continue_bg_night;
            ///////////  事故---> 原因切换PopView end
            case "NAV_YAW_REASON_BTN_TEXT_COLOR" : return R.color.nav_yaw_reason_confirm_color_night;

            // The reroute-reason sure and cancel button backgrounds come in plain and V9 tags,
            // plus separate layout backgrounds and a countdown text background and color.
            case "NAV_YAW_REASON_SURE_BTN_BG" : return R.drawable.yaw_reason_view_sure_night;
            case "NAV_YAW_REASON_CANCEL_BTN_BG": return R.drawable.yaw_reason_view_cancel_night;
            case "NAV_YAW_REASON_SURE_BTN_BG_V9" : return R.drawable.yaw_reason_view_sure_night_v9;
            case "NAV_YAW_REASON_CANCEL_BTN_BG_V9": return R.drawable.yaw_reason_view_cancel_night_v9;
            case "NAV_YAW_REASON_SURE_LAYOUT_BG" :  return R.drawable.nav_yaw_reason_sure_layout_bg_night;
            case "NAV_YAW_REASON_CANCEL_LAYOUT_BG" : return R.drawable.nav_yaw_reason_cancel_layout_bg_night;
            case "NAV_YAW_REASON_COUNDOWN_TEXT_BG" : return R.drawable.nav_yaw_reason_countdown_text_bg_night;
            case "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR" : return R.color.nav_yaw_reason_countdown_color_night;
            // Any tag not listed, including an empty string, returns the caller's fallback as is.
            // A caller passing 0 therefore gets 0 back for unknown tags.
            default:
                return defaultResId;
        }
    }

    /**
     * Private so that instances are created only inside this class, here by the holder's field
     * initializer.
     */
    private NightSkinProvider() {}

}
