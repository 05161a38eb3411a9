/*
 * Resolves named skin keys to the day-theme Android resource IDs for navigation widgets, covering
 * buttons, bottom windows, status bar, speed badges, multi-route and avoid-jam views. Callers get
 * the shared instance through getInstance() and pass a key plus a fallback ID to getResourceInt().
 * Most keys map to one fixed resource. A few choose between two resources based on the isFastMode
 * flag inherited from SkinProvider, so their result depends on that flag's value at call time.
 * Keys not listed here return the caller's fallback ID unchanged.
 */
package com.didi.nav.sdk.common.widget.skin;

import com.didi.nav.sdk.common.R;

/**
 * Day-theme skin provider with a single shared instance; the private constructor below means code
 * outside this class gets it only through getInstance().
 */
public class DaySkinProvider extends SkinProvider {

    /**
     * Private so the only instance is the one built by SingletonHolder.
     */
    private DaySkinProvider() {
    }

    /**
     * Returns the same object on every call by delegating to SingletonHolder, so fast-mode state
     * read from this instance is shared by all callers.
     */
    public static DaySkinProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns an R.drawable or R.color ID depending on the key, both typed as int, so the caller
     * must already know which resource kind a key yields before resolving it. For example, "btnBg"
     * gives a drawable while "dynamicCancelTextColor" gives a color.
     */
    @Override
    public int getResourceInt(String key, int id) {
        // A String switch compares keys with equals, so matching is exact and case-sensitive, and
        // a null key throws NullPointerException rather than reaching the default branch.
        switch (key) {
            case "btnBg":
                return R.drawable.nav_btn_day_bg;
            case "btnBgV2":
                return R.drawable.nav_btn_day_bg_v2;
            case "btnWidgetBg":
                return R.drawable.nav_btn_bg_day_icon;
            case "btnCenterFastWidgetBg":
                return R.drawable.nav_btn_mode_fast_bg_day_icon;
            // The traffic-cause report keys come in icon/mask pairs, with separate V2 variants, so
            // each icon key has a matching mask key to resolve alongside it.
            case "btnReportIcon":
                return R.drawable.nav_btn_report_day_icon;
            case "btnReportIconV2":
                return R.drawable.nav_btn_report_day_icon_v2;
            case "btnReportIcon_traffic_cause":
                return R.drawable.nav_btn_report_traffic_cause_day_icon;
            case "btnReportIcon_traffic_cause_mask":
                return R.drawable.nav_btn_report_traffic_cause_day_mask;
            case "btnReportIcon_traffic_cause_v2":
                return R.drawable.nav_btn_report_traffic_cause_day_icon_v2;
            case "btnReportIcon_traffic_cause_mask_v2":
                return R.drawable.nav_btn_report_traffic_cause_day_mask_v2;
            case "btnDivoiceIcon":
                return R.drawable.nav_btn_ddvoice_day_icon;
            case "btnDivoiceIconNoMicP":
                return R.drawable.nav_btn_ddvoice_day_icon_no_mic;
            case "btnPlayIcon":
                return R.drawable.nav_btn_pay_day_icon;
            case "btnQuickSettingIcon":
                return R.drawable.nav_btn_settings_day_icon;
            case "btnQuickSettingIconV2":
                return R.drawable.nav_btn_settings_day_icon_v2;
            case "btnModeNormalIcon":
                return R.drawable.nav_btn_mode_normal_day_icon;
            case "btnModeFastIcon":
                return R.drawable.nav_btn_mode_fast_day_icon;
            case "btnBridgeUpIcon":
                return R.drawable.nav_btn_on_bridge_day_icon;
            case "btnBridgeUpIconV2":
                return R.drawable.nav_btn_on_bridge_day_icon_v2;
            case "btnBridgeDownIcon":
                return R.drawable.nav_btn_off_bridge_day_icon;
            case "btnBridgeDownIconV2":
                return R.drawable.nav_btn_off_bridge_day_icon_v2;
            case "btnMainIcon":
                return R.drawable.nav_btn_main_road_day_icon;
            case "btnMainIconV2":
                return R.drawable.nav_btn_main_road_day_icon_v2;
            case "btnSideIcon":
                return R.drawable.nav_btn_side_road_day_icon;
            case "btnSideIconV2":
                return R.drawable.nav_btn_side_road_day_icon_v2;
            case "btnLoadIcon":
                return R.drawable.nav_btn_load_day_drawable;
            case "btnLoadIconV2":
                return R.drawable.nav_widget_day_bg_img;
            case "btnLoadIconImg":
                return R.drawable.nav_btn_load_day_icon;
            case "btnZoomAllIcon":
                return R.drawable.nav_btn_zoom_all_day_icon;
            case "btnZoomAllIconV2":
                return R.drawable.nav_btn_zoom_all_day_icon_v2;
            case "btnZoomBackIcon":
                return R.drawable.nav_btn_zoom_back_day_icon;
            case "btnZoomBackIconV2":
                return R.drawable.nav_btn_zoom_back_day_icon_v2;
            // Bottom-window keys split into text colors (R.color) and button backgrounds
            // (R.drawable); the V9 variants only change the background drawables, not the text
            // colors.
            case "dynamicCancelTextColor":
                return R.color.nav_bottom_window_cancel_text_day;
            case "dynamicCancelTextIcon":
                return R.drawable.nav_bottom_window_cancel_bg_day;
            case "dynamicCancelTextIconV9":
                return R.drawable.nav_bottom_window_cancel_bg_day_v9;
            case "dynamicSureTextColor":
                return R.color.nav_bottom_window_sure_text_day;
            case "dynamicSureTextIcon":
                return R.drawable.nav_bottom_window_sure_bg_day;
            case "dynamicSureTextIconV9":
                return R.drawable.nav_bottom_window_sure_bg_day_v9;
            case "dynamicImageIcon":
                return R.drawable.nav_dynamic_day_icon;
            case "dynamicEtaTextColor":
                return R.color.nav_bottom_window_eta_text_day;
            case "dynamicJamTextColor":
                return R.color.nav_bottom_window_title_text_day;
            case "dynamicViewBg":
                return R.drawable.nav_bottom_window_bg_day;
            // Upper-case keys share the switch with camelCase and snake_case keys, and each must
            // be passed in exactly the spelling shown, since no normalization is applied.
            case "NAV_BOTTOM_WINDOW_BG":
                return R.drawable.nav_bottom_window_bg_operation_card_day;
            case "NAV_FAST_ROAD_TITLE_COLOR":
                return R.color.nav_fast_road_title_color_day;
            case "NAV_FAST_ROAD_DESC_COLOR":
                return R.color.nav_fast_road_desc_color_day;
            case "NAV_FAST_ROAD_HIGH_WAY_COST":
                return R.color.nav_fast_road_high_way_cost_day;
            case "NAV_FAST_ROAD_CANCEL_TEXT_COLOR":
                return R.color.nav_fast_road_cancel_text_color_day;
            case "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR":
                return R.color.nav_fast_road_confirm_text_color_day;
            case "NAV_FAST_ROAD_CANCEL_TEXT_BG":
                return R.drawable.nav_fast_road_cancel_bg_day;
            case "NAV_FAST_ROAD_CONFIRM_TEXT_BG":
                return R.drawable.nav_fast_road_sure_bg_day;
            case "NAV_YAW_REASON_TITLE_COLOR":
                return R.color.nav_yaw_reason_title_color_day;
            case "NAV_YAW_REASON_TIMER_COLOR":
                return R.color.nav_yaw_reason_timer_color_day;
            case "NAV_YAW_REASON_CLOSE_DRAWABLE":
                return R.drawable.nav_yaw_reason_view_close_day;
            case "NAV_YAW_REASON_CLOSE_DRAWABLE_V9":
                return R.drawable.nav_yaw_reason_view_close_day_v9;
            case "btnNavQuitIcon":
                return R.drawable.full_nav_quit_btn_day;
            case "btnNavQuitZoomAllIcon":
                return R.drawable.full_nav_quit_zoom_all_btn_day;
            case "btnNavContinueBg":
                return R.drawable.full_nav_continue_bg_day;
            case "NAV_YAW_REASON_BTN_TEXT_COLOR":
                return R.color.nav_yaw_reason_confirm_color_day;
            case "NAV_YAW_REASON_SURE_BTN_BG":
                return R.drawable.yaw_reason_view_sure_day;
            case "NAV_YAW_REASON_CANCEL_BTN_BG":
                return R.drawable.yaw_reason_view_cancel_day;
            case "NAV_YAW_REASON_SURE_BTN_BG_V9":
                return R.drawable.yaw_reason_view_sure_day_v9;
            case "NAV_YAW_REASON_CANCEL_BTN_BG_V9":
                return R.drawable.yaw_reason_view_cancel_day_v9;
            case "NAV_YAW_REASON_SURE_LAYOUT_BG":
                return R.drawable.nav_yaw_reason_sure_layout_bg_day;
            case "NAV_YAW_REASON_CANCEL_LAYOUT_BG":
                return R.drawable.nav_yaw_reason_cancel_layout_bg_day;
            case "NAV_YAW_REASON_COUNDOWN_TEXT_BG":
                return R.drawable.nav_yaw_reason_countdown_text_bg_day;
            case "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR":
                return R.color.nav_yaw_reason_countdown_color_day;

            // Status-bar keys use fixed resources that do not depend on isFastMode.
            case "statusBarBgIcon":
                return R.drawable.nav_status_bar_day_bg;
            case "statusBarTextColor":
                return R.color.nav_status_day_text_color;
            case "statusBarVoiceIcon":
                return R.drawable.nav_status_voice_day_icon;
            case "statusBarBatteryChargeBgIcon":
                return R.drawable.nav_status_battery_charge_bg_day_icon;
            case "statusBarBatteryBgIcon":
                return R.drawable.nav_status_battery_bg_day_icon;
            case "statusBarGpsStrongIcon":
                return R.drawable.nav_status_gps_strong_day_icon;
            case "statusBarGpsWeakIcon":
                // Unlike the other status-bar icons here, this key resolves to a resource without
                // "day" in its name.
                return R.drawable.nav_status_gps_weak_icon;
            case "statusBarBatteryChargeIcon":
                return R.drawable.nav_status_charge_day_icon;
            case "statusBarBatteryIcon":
                return R.drawable.nav_status_battery_day_white_clip;

            case "etaEdaTextColor":
                // Fast-mode-dependent: with isFastMode true, "etaEdaTextColor" yields
                // nav_eta_eda_text_fast_day_color, otherwise nav_eta_eda_text_day_color; the flag
                // is read on each call, so a cached result goes stale when the mode changes.
                return isFastMode ? R.color.nav_eta_eda_text_fast_day_color : R.color.nav_eta_eda_text_day_color;

            case "etaEdaNumberTextColor":
                return isFastMode ? R.color.nav_eta_eda_number_text_fast_day_color : R.color.nav_eta_eda_number_text_day_color;

            case "nav_illegal_parking_text_sub_color":
                // Fast mode switches the illegal-parking secondary text to its fast-mode color;
                // normal mode uses the plain color.
                return isFastMode ? R.color.nav_illegal_parking_text_sub_fast_color : R.color.nav_illegal_parking_text_sub_color;

            case "nav_illegal_parking_divide_color":
                // In normal mode the divider reuses nav_card_bg_day, the same color that
                // navBigCardBgColor returns below, so editing that color resource changes both.
                return isFastMode ? R.color.nav_illegal_parking_divide_fast_color : R.color.nav_card_bg_day;

            // The next three keys ignore isFastMode and always resolve to one color each.
            case "navNormalInfoTextColor":
                return R.color.nav_normal_info_text_day_color;

            case "navNormalEntranceTextColor":
                return R.color.nav_normal_entrance_text_color;

            case "statusBarGpsWeakTextColor":
                return R.color.nav_status_gps_weak_text_color;

            case "navCardBgIcon":
                // Worked case: getResourceInt("navCardBgIcon", 0) returns nav_card_day_fastbg when
                // isFastMode is true and nav_card_day_bg when it is false; the fallback 0 is never
                // used for a listed key.
                return isFastMode ? R.drawable.nav_card_day_fastbg : R.drawable.nav_card_day_bg;

            case "navBigCardBgIcon":
                // Same fast/normal choice as navCardBgIcon, for the big-card background drawable.
                return isFastMode ? R.drawable.nav_big_card_info_day_fastbg : R.drawable.nav_big_card_info_day_bg;

            case "navBigCardBgColor":
                // Color counterpart of the big-card background: nav_fast_color in fast mode,
                // nav_card_bg_day otherwise.
                return isFastMode ? R.color.nav_fast_color : R.color.nav_card_bg_day;

            // Road-condition colors are fixed day colors.
            case "road_contitions_passed":
                return R.color.road_contitions_passed_day;

            case "road_contitions_color_edge":
                return R.color.road_contitions_edge_day;

            case "road_contitions_color_shadow":
                return R.color.road_contitions_shadow_day;

            case "dynamicCloseImageIcon":
                return R.drawable.nav_dynamic_close_day_icon;

            case "dynamicFasterImageIcon":
                return R.drawable.nav_dynamic_day_faster_icon;

            // The red text and red sub-text keys return the same color resource, so they cannot be
            // styled apart without giving one key its own mapping.
            case "speedRedTextColor":
                return R.color.nav_speed_red_day_text;

            case "speedRedSubTextColor":
                return R.color.nav_speed_red_day_text;

            case "speedRedImageIcon":
                return R.drawable.nav_speed_shape_red_day;
            case "speedBlueTextColor":
                // The blue text and blue sub-text keys both resolve to nav_speed_fast_text_color
                // in fast mode and nav_speed_blue_text_color otherwise, so they also share one
                // value.
                return isFastMode ? R.color.nav_speed_fast_text_color : R.color.nav_speed_blue_text_color;

            case "speedBlueSubTextColor":
                return isFastMode ? R.color.nav_speed_fast_text_color : R.color.nav_speed_blue_text_color;

            case "speedBlueImageIcon":
                // Only the blue speed badge background follows isFastMode; the red badge above
                // stays fixed in either mode.
                return isFastMode ? R.drawable.nav_speed_shape_fast_day : R.drawable.nav_speed_shape_blue;
            case "NAV_SPEED_TEXT_LAYOUT_BG_VIEW":
                return R.drawable.nav_speed_shape_white;
            case "average_speed_bg_red":
                return R.drawable.nav_average_speed_bg_red_day;
            case "average_speed_bg_blue":
                return R.drawable.nav_average_speed_bg_blue_day;
            case "speedMaskviewColor":
                return R.color.nav_speed_maskview_color_day;
            // The NEW_SPEED and NEW_AVERAGE_SPEED keys form a separate set from speedRed/speedBlue
            // and average_speed_bg_*, and none of them depend on isFastMode.
            case "NEW_SPEED_RED_TEXT_COLOR":
                return R.color.nav_new_speed_red_day_text;
            case "NEW_SPEED_RED_IMAGE_DRAWABLE":
                return R.drawable.nav_new_speed_shape_red_day;
            case "NEW_SPEED_BLUE_TEXT_COLOR":
                return R.color.nav_new_speed_blue_text_color;
            case "NEW_SPEED_BLUE_IMAGE_DRAWABLE":
                return R.drawable.nav_new_speed_shape_blue_day;
            case "NEW_AVERAGE_SPEED_BG_RED":
                return R.drawable.nav_new_average_speed_bg_red_day;
            case "NEW_AVERAGE_SPEED_BG_BLUE":
                return R.drawable.nav_new_average_speed_bg_blue_day;

            // Full-navigation dialog and card backgrounds; the FUL_NAV_* image keys resolve to
            // left, right and top pieces of one background, so callers set the pieces together.
            case "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG":
                return R.drawable.didinavi_full_nav_bottom_dialog_with_left_right_top_shadow_bg;
            case "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG":
                return R.drawable.didinavi_full_nav_top_corner_shadow_bg;
            case "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG":
                return R.drawable.didinavi_with_top_corner_7_bg_day;
            case "STATUS_BAR_BG_COLOR_V2":
                return R.color.statusBarBgColorDayV2;
            case "FULL_NAV_CARD_BG_V2":
                return R.drawable.full_nav_card_day_bg_v2;
            case "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG":
                return R.drawable.ful_nav_illegal_parking_bg_left_day;
            case "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG":
                return R.drawable.ful_nav_illegal_parking_bg_right_day;
            case "FUL_NAV_BIG_BG_UP_IMG":
                return R.drawable.ful_nav_big_bg_up_day_v2;
            case "FUL_NAV_BIG_BG_LEFT_IMG":
                return R.drawable.ful_nav_big_bg_left_day_v2;
            case "FUL_NAV_BIG_BG_RIGHT_IMG":
                return R.drawable.ful_nav_big_bg_right_day_v2;

            // Multi-route keys: notice and content backgrounds, a notice image, and text and
            // traffic-light colors in normal and selected forms.
            case "ful_nav_multi_route_notice_view_bg":
                return R.drawable.nav_multi_routes_notice_bg_day;

            case "ful_nav_multi_route_content_view_bg":
                return R.drawable.nav_multi_routes_view_content_bg_day;

            case "ful_nav_multi_route_notice_img":
                return R.drawable.nav_multi_routes_notice_day;

            case "ful_nav_multi_route_notice_txt_color":
                return R.color.nav_multi_routes_notice_text_color_day;
            case "ful_nav_multi_route_tag_drawable":
                return R.drawable.nav_multi_routes_tag_bg_day;
            // The text and text_selected keys give the two colors a route label switches between
            // when selection changes.
            case "ful_nav_multi_route_text":
                return R.color.nav_multi_routes_text_color_day;
            case "ful_nav_multi_route_text_selected":
                return R.color.nav_multi_routes_text_selected_day;
            case "ful_nav_multi_route_traffic_light_color":
                return R.color.nav_multi_routes_traffic_light_color_day;
            case "ful_nav_multi_route_traffic_light_color_selected":
                return R.color.nav_multi_routes_traffic_light_selected_day;

            // Avoid-jam keys cover selected and unselected text colors, the notice layout,
            // container, route tag and confirm/cancel buttons.
            case "nav_avoid_jam_text_color_selected":
                return R.color.nav_avoid_jam_text_color_selected_day;

            case "nav_avoid_jam_notice_layout_bg":
                return R.drawable.nav_avoid_jam_notice_bg_day;
            case "nav_avoid_jam_container_bg":
                return R.drawable.nav_avoid_jam_container_bg_day;

            case "nav_avoid_jam_notice_img":
                return R.drawable.nav_avoid_jam_notice_img_day;

            // The unselected text color key and its _v9 variant return the same color, while the
            // selected head background key has a distinct _v9 drawable.
            case "nav_avoid_jam_text_color_unselected":
                return R.color.nav_avoid_jam_text_color_unselected_day;
            case "nav_avoid_jam_text_color_unselected_v9":
                return R.color.nav_avoid_jam_text_color_unselected_day;

            case "nav_avoid_jam_head_background_selected":
                return R.drawable.nav_avoid_jam_route_tag_bg_day;
            case "nav_avoid_jam_head_background_selected_v9":
                return R.drawable.nav_avoid_jam_route_tag_bg_day_v9;
            case "nav_avoid_jam_notice_text_color":
                return R.color.nav_avoid_jam_notice_text_color_day;

            // Confirm and cancel button backgrounds (drawables) precede their matching text colors
            // below.
            case "navAvoidJamSureTextIcon":
                return R.drawable.nav_avoid_jam_sure_bg_day;

            case "navAvoidJamCancelTextIcon":
                return R.drawable.nav_avoid_jam_cancel_bg_day;

            case "navAvoidJamTextColor":
                return R.color.nav_avoid_jam_sure_text_day;

            case "navAvoidJamCancelTextColor":
                return R.color.nav_avoid_jam_cancel_text_day;
            // Unknown keys return the caller's id unchanged; for example
            // getResourceInt("unknownKey", 42) returns 42, so a misspelled key silently falls back
            // instead of failing.
            default:
                return id;
        }
    }

    /**
     * Holds the single DaySkinProvider; it is created when this class is initialized, which the
     * JVM does once, on first use of its static members.
     */
    public static final class SingletonHolder {
        /**
         * Built during class initialization of the holder; since the field is public and not
         * final, any reassignment is seen by later getInstance() calls.
         */
        public static DaySkinProvider instance = new DaySkinProvider();

        /**
         * Returns the current value of instance, reached from DaySkinProvider.getInstance().
         */
        public static DaySkinProvider getInstance() {
            return instance;
        }
    }

}
