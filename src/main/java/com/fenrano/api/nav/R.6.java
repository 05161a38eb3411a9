package com.fenrano.api.nav;

/**
 * 资源文件索引
 */

public final class R {

    public static final class string {

        public static final int order_serve_change_multiroute_alert = com.fenrano.api.export.R.string.order_serve_change_multiroute_alert;
        public static final int order_serve_passnger_change_new_route = com.fenrano.api.export.R.string.order_serve_passnger_change_new_route;
        public static final int permission_camera = com.fenrano.api.export.R.string.permission_camera;
        public static final int permission_microphone = com.fenrano.api.export.R.string.permission_microphone;
        public static final int rapid_inner_route_toast = com.fenrano.api.export.R.string.rapid_inner_route_toast;
        public static final int rapid_toast = com.fenrano.api.export.R.string.rapid_toast;
        public static final int rapid_toast_first = com.fenrano.api.export.R.string.rapid_toast_first;
        public static final int rapid_toggle_ok_toast = com.fenrano.api.export.R.string.rapid_toggle_ok_toast;
        public static final int search_menu_title = com.fenrano.api.export.R.string.search_menu_title;
        public static final int setting = com.fenrano.api.export.R.string.setting;
        public static final int star = com.fenrano.api.export.R.string.star;
        public static final int status_bar_notification_info_overflow = com.fenrano.api.export.R.string.status_bar_notification_info_overflow;
        public static final int switch_main_parallel_route_error = com.fenrano.api.export.R.string.switch_main_parallel_route_error;
        public static final int switch_serving_parallel_route_error = com.fenrano.api.export.R.string.switch_serving_parallel_route_error;
        public static final int telcel = com.fenrano.api.export.R.string.telcel;
        public static final int time_picker_cancel = com.fenrano.api.export.R.string.time_picker_cancel;
        public static final int time_picker_date_format = com.fenrano.api.export.R.string.time_picker_date_format;
        public static final int time_picker_hour = com.fenrano.api.export.R.string.time_picker_hour;
        public static final int time_picker_leave_day = com.fenrano.api.export.R.string.time_picker_leave_day;
        public static final int time_picker_min = com.fenrano.api.export.R.string.time_picker_min;
        public static final int time_picker_now = com.fenrano.api.export.R.string.time_picker_now;
        public static final int time_picker_yes = com.fenrano.api.export.R.string.time_picker_yes;
        public static final int today = com.fenrano.api.export.R.string.today;
        public static final int now= com.fenrano.api.export.R.string.now;
    }

    public static final class layout {

        public static final int activity_map_driver_quick_setting_window = com.fenrano.api.export.R.layout.activity_map_driver_quick_setting_window;
        public static final int activity_map_driver_quick_setting_window_v2 = com.fenrano.api.export.R.layout.activity_map_driver_quick_setting_window_v2;
        public static final int activity_navi_route = com.fenrano.api.export.R.layout.activity_navi_route;
        public static final int block_merge_image = com.fenrano.api.export.R.layout.block_merge_image;
        public static final int blue_road_name = com.fenrano.api.export.R.layout.blue_road_name;
        public static final int bottom_popup_dialog_layout = com.fenrano.api.export.R.layout.bottom_popup_dialog_layout;
        public static final int btn_common_free_dialog = com.fenrano.api.export.R.layout.btn_common_free_dialog;
        public static final int camera_circle = com.fenrano.api.export.R.layout.camera_circle;
        public static final int camera_high_risk_left_layout = com.fenrano.api.export.R.layout.camera_high_risk_left_layout;
        public static final int camera_high_risk_right_layout = com.fenrano.api.export.R.layout.camera_high_risk_right_layout;
        public static final int camera_section_left_layout = com.fenrano.api.export.R.layout.camera_section_left_layout;
        public static final int camera_section_right_layout = com.fenrano.api.export.R.layout.camera_section_right_layout;
        public static final int camera_speed_dist_group_left_layout = com.fenrano.api.export.R.layout.camera_speed_dist_group_left_layout;
        public static final int camera_speed_dist_group_right_layout = com.fenrano.api.export.R.layout.camera_speed_dist_group_right_layout;
        public static final int camera_speed_dist_left_layout = com.fenrano.api.export.R.layout.camera_speed_dist_left_layout;
        public static final int camera_speed_dist_right_layout = com.fenrano.api.export.R.layout.camera_speed_dist_right_layout;
        public static final int common_full_dialog_layout = com.fenrano.api.export.R.layout.common_full_dialog_layout;
        public static final int common_loading = com.fenrano.api.export.R.layout.common_loading;
        public static final int common_simple_picker = com.fenrano.api.export.R.layout.common_simple_picker;
        public static final int common_toast = com.fenrano.api.export.R.layout.common_toast;
        public static final int custom_dialog = com.fenrano.api.export.R.layout.custom_dialog;
        public static final int custom_picker_free = com.fenrano.api.export.R.layout.custom_picker_free;
        public static final int custom_picker_wheel = com.fenrano.api.export.R.layout.custom_picker_wheel;
        public static final int ddvoice_nav_tipsview = com.fenrano.api.export.R.layout.ddvoice_nav_tipsview;
        public static final int dest_marker_layout = com.fenrano.api.export.R.layout.dest_marker_layout;
        public static final int didi_driver_nav_full_high_speed_charge_panel = com.fenrano.api.export.R.layout.didi_driver_nav_full_high_speed_charge_panel;
        public static final int didi_driver_nav_full_high_speed_service_panel = com.fenrano.api.export.R.layout.didi_driver_nav_full_high_speed_service_panel;
        public static final int didi_driver_navi_full_high_speed_service_charge_container = com.fenrano.api.export.R.layout.didi_driver_navi_full_high_speed_service_charge_container;
        public static final int double_wheel_popup = com.fenrano.api.export.R.layout.double_wheel_popup;
        public static final int enlarge_v4_bubble = com.fenrano.api.export.R.layout.enlarge_v4_bubble;
        public static final int global_timepicker_popup = com.fenrano.api.export.R.layout.global_timepicker_popup;
        public static final int haitun_quick_setting_dialog_landscape_layout = com.fenrano.api.export.R.layout.haitun_quick_setting_dialog_landscape_layout;
        public static final int haitun_quick_setting_dialog_layout = com.fenrano.api.export.R.layout.haitun_quick_setting_dialog_layout;
        public static final int hawaii_default_infowindow = com.fenrano.api.export.R.layout.hawaii_default_infowindow;
        public static final int illegal_park_left = com.fenrano.api.export.R.layout.illegal_park_left;
        public static final int illegal_park_right = com.fenrano.api.export.R.layout.illegal_park_right;
        public static final int innerroute_bg_wrapper = com.fenrano.api.export.R.layout.innerroute_bg_wrapper;
        public static final int layout_common_free_dialog = com.fenrano.api.export.R.layout.layout_common_free_dialog;
        public static final int layout_nav_linemargin = com.fenrano.api.export.R.layout.layout_nav_linemargin;
        public static final int map_quick_setting_window_layout = com.fenrano.api.export.R.layout.map_quick_setting_window_layout;
        public static final int map_setting_car_direction_view = com.fenrano.api.export.R.layout.map_setting_car_direction_view;
        public static final int map_setting_haitun_navigation_layout = com.fenrano.api.export.R.layout.map_setting_haitun_navigation_layout;
        public static final int map_setting_navigation_layout = com.fenrano.api.export.R.layout.map_setting_navigation_layout;
        public static final int map_setting_navigation_layout_v2 = com.fenrano.api.export.R.layout.map_setting_navigation_layout_v2;
        public static final int map_setting_path_prefer_activity = com.fenrano.api.export.R.layout.map_setting_path_prefer_activity;
        public static final int map_setting_path_prefer_landscape_layout = com.fenrano.api.export.R.layout.map_setting_path_prefer_landscape_layout;
        public static final int map_setting_path_prefer_layout = com.fenrano.api.export.R.layout.map_setting_path_prefer_layout;
        public static final int map_setting_record_location_confirm_layout = com.fenrano.api.export.R.layout.map_setting_record_location_confirm_layout;
        public static final int map_setting_record_location_jumpto_bt_setting = com.fenrano.api.export.R.layout.map_setting_record_location_jumpto_bt_setting;
        public static final int map_setting_selected_layout = com.fenrano.api.export.R.layout.map_setting_selected_layout;
        public static final int map_setting_title_view = com.fenrano.api.export.R.layout.map_setting_title_view;
        public static final int map_setting_window_layout = com.fenrano.api.export.R.layout.map_setting_window_layout;
        public static final int nav_all_button_view = com.fenrano.api.export.R.layout.nav_all_button_view;
        public static final int nav_arvtime_view = com.fenrano.api.export.R.layout.nav_arvtime_view;
        public static final int nav_avoid_jam_item_view = com.fenrano.api.export.R.layout.nav_avoid_jam_item_view;
        public static final int nav_avoid_jam_item_view_v9 = com.fenrano.api.export.R.layout.nav_avoid_jam_item_view_v9;
        public static final int nav_big_bitmap_view = com.fenrano.api.export.R.layout.nav_big_bitmap_view;
        public static final int nav_big_bitmap_view_v2 = com.fenrano.api.export.R.layout.nav_big_bitmap_view_v2;
        public static final int nav_big_info_view = com.fenrano.api.export.R.layout.nav_big_info_view;
        public static final int nav_big_info_view_v2 = com.fenrano.api.export.R.layout.nav_big_info_view_v2;
        public static final int nav_button_view = com.fenrano.api.export.R.layout.nav_button_view;
        public static final int nav_button_view_v2 = com.fenrano.api.export.R.layout.nav_button_view_v2;
        public static final int nav_center_button_view = com.fenrano.api.export.R.layout.nav_center_button_view;
        public static final int nav_continue_view = com.fenrano.api.export.R.layout.nav_continue_view;
        public static final int nav_data_loading_view = com.fenrano.api.export.R.layout.nav_data_loading_view;
        public static final int nav_data_loading_view_v2 = com.fenrano.api.export.R.layout.nav_data_loading_view_v2;
        public static final int nav_data_retry_view = com.fenrano.api.export.R.layout.nav_data_retry_view;
        public static final int nav_data_retry_view_v2 = com.fenrano.api.export.R.layout.nav_data_retry_view_v2;
        public static final int nav_dialog_view = com.fenrano.api.export.R.layout.nav_dialog_view;
        public static final int nav_dynamic_view = com.fenrano.api.export.R.layout.nav_dynamic_view;
        public static final int nav_dynamic_view_v2 = com.fenrano.api.export.R.layout.nav_dynamic_view_v2;
        public static final int nav_dynamic_view_v9 = com.fenrano.api.export.R.layout.nav_dynamic_view_v9;
        public static final int nav_eda_eta_view_v2 = com.fenrano.api.export.R.layout.nav_eda_eta_view_v2;
        public static final int nav_eda_view = com.fenrano.api.export.R.layout.nav_eda_view;
        public static final int nav_eta_eda_view = com.fenrano.api.export.R.layout.nav_eta_eda_view;
        public static final int nav_eta_eda_view2 = com.fenrano.api.export.R.layout.nav_eta_eda_view2;
        public static final int nav_eta_view = com.fenrano.api.export.R.layout.nav_eta_view;
        public static final int nav_fastroad_view = com.fenrano.api.export.R.layout.nav_fastroad_view;
        public static final int nav_full_view = com.fenrano.api.export.R.layout.nav_full_view;
        public static final int nav_full_view_statusbar_vs = com.fenrano.api.export.R.layout.nav_full_view_statusbar_vs;
        public static final int nav_full_view_v2 = com.fenrano.api.export.R.layout.nav_full_view_v2;
        public static final int nav_illegal_parking_view = com.fenrano.api.export.R.layout.nav_illegal_parking_view;
        public static final int nav_illegal_parking_view_v2 = com.fenrano.api.export.R.layout.nav_illegal_parking_view_v2;
        public static final int nav_lane_line_divide_line_layout = com.fenrano.api.export.R.layout.nav_lane_line_divide_line_layout;
        public static final int nav_lane_line_item_view = com.fenrano.api.export.R.layout.nav_lane_line_item_view;
        public static final int nav_light_count_view = com.fenrano.api.export.R.layout.nav_light_count_view;
        public static final int nav_live_view_marker = com.fenrano.api.export.R.layout.nav_live_view_marker;
        public static final int nav_multi_route_tips_view = com.fenrano.api.export.R.layout.nav_multi_route_tips_view;
        public static final int nav_multi_routes_view_item = com.fenrano.api.export.R.layout.nav_multi_routes_view_item;
        public static final int nav_new_speed_view = com.fenrano.api.export.R.layout.nav_new_speed_view;
        public static final int nav_normal_view = com.fenrano.api.export.R.layout.nav_normal_view;
        public static final int nav_normal_view_v2 = com.fenrano.api.export.R.layout.nav_normal_view_v2;
        public static final int nav_over_speed_arrow_view = com.fenrano.api.export.R.layout.nav_over_speed_arrow_view;
        public static final int nav_overview_multi_routes_view = com.fenrano.api.export.R.layout.nav_overview_multi_routes_view;
        public static final int nav_rc_with_traffic_icon = com.fenrano.api.export.R.layout.nav_rc_with_traffic_icon;
        public static final int nav_road_net_view = com.fenrano.api.export.R.layout.nav_road_net_view;
        public static final int nav_road_net_view_v2 = com.fenrano.api.export.R.layout.nav_road_net_view_v2;
        public static final int nav_roadyaw_view = com.fenrano.api.export.R.layout.nav_roadyaw_view;
        public static final int nav_roadyaw_view_v9 = com.fenrano.api.export.R.layout.nav_roadyaw_view_v9;
        public static final int nav_speed_view = com.fenrano.api.export.R.layout.nav_speed_view;
        public static final int nav_status_bar_battery_view = com.fenrano.api.export.R.layout.nav_status_bar_battery_view;
        public static final int nav_status_bar_view = com.fenrano.api.export.R.layout.nav_status_bar_view;
        public static final int nav_toast_view = com.fenrano.api.export.R.layout.nav_toast_view;
        public static final int nav_toast_view_psg = com.fenrano.api.export.R.layout.nav_toast_view_psg;
        public static final int nav_top_red_view = com.fenrano.api.export.R.layout.nav_top_red_view;
        public static final int nav_touch_to_close_guide_view = com.fenrano.api.export.R.layout.nav_touch_to_close_guide_view;
        public static final int nav_touch_to_close_view = com.fenrano.api.export.R.layout.nav_touch_to_close_view;
        public static final int nav_yaw_reason_view = com.fenrano.api.export.R.layout.nav_yaw_reason_view;
        public static final int nav_yaw_reason_view_v9 = com.fenrano.api.export.R.layout.nav_yaw_reason_view_v9;
        public static final int notification_action = com.fenrano.api.export.R.layout.notification_action;
        public static final int notification_action_tombstone = com.fenrano.api.export.R.layout.notification_action_tombstone;
        public static final int notification_media_action = com.fenrano.api.export.R.layout.notification_media_action;
        public static final int notification_media_cancel_action = com.fenrano.api.export.R.layout.notification_media_cancel_action;
        public static final int notification_template_big_media = com.fenrano.api.export.R.layout.notification_template_big_media;
        public static final int notification_template_big_media_custom = com.fenrano.api.export.R.layout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = com.fenrano.api.export.R.layout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = com.fenrano.api.export.R.layout.notification_template_big_media_narrow_custom;
        public static final int notification_template_custom_big = com.fenrano.api.export.R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = com.fenrano.api.export.R.layout.notification_template_icon_group;
        public static final int notification_template_lines_media = com.fenrano.api.export.R.layout.notification_template_lines_media;
        public static final int notification_template_media = com.fenrano.api.export.R.layout.notification_template_media;
        public static final int notification_template_media_custom = com.fenrano.api.export.R.layout.notification_template_media_custom;
        public static final int notification_template_part_chronometer = com.fenrano.api.export.R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = com.fenrano.api.export.R.layout.notification_template_part_time;
        public static final int noting_accident_layout = com.fenrano.api.export.R.layout.noting_accident_layout;
        public static final int page_guide_view = com.fenrano.api.export.R.layout.page_guide_view;
        public static final int picker_free = com.fenrano.api.export.R.layout.picker_free;
        public static final int picker_local_global = com.fenrano.api.export.R.layout.picker_local_global;
        public static final int picker_wheel = com.fenrano.api.export.R.layout.picker_wheel;
        public static final int reason_bubble_layout = com.fenrano.api.export.R.layout.reason_bubble_layout;
        public static final int reason_bubble_layout_v2 = com.fenrano.api.export.R.layout.reason_bubble_layout_v2;
        public static final int select_dialog_item_material = com.fenrano.api.export.R.layout.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = com.fenrano.api.export.R.layout.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = com.fenrano.api.export.R.layout.select_dialog_singlechoice_material;
        public static final int simple_picker_pop = com.fenrano.api.export.R.layout.simple_picker_pop;
        public static final int simple_wheel_popup = com.fenrano.api.export.R.layout.simple_wheel_popup;
        public static final int support_simple_spinner_dropdown_item = com.fenrano.api.export.R.layout.support_simple_spinner_dropdown_item;
        public static final int test_pirkcer_free_head = com.fenrano.api.export.R.layout.test_pirkcer_free_head;
        public static final int time_picker_data_str = com.fenrano.api.export.R.layout.time_picker_data_str;
        public static final int time_picker_three = com.fenrano.api.export.R.layout.time_picker_three;
        public static final int timepicker_popup = com.fenrano.api.export.R.layout.timepicker_popup;
        public static final int tips_guide_view = com.fenrano.api.export.R.layout.tips_guide_view;
        public static final int toll_bg_wrapper = com.fenrano.api.export.R.layout.toll_bg_wrapper;
        public static final int traffic_light_long = com.fenrano.api.export.R.layout.traffic_light_long;
        public static final int traffic_light_pass = com.fenrano.api.export.R.layout.traffic_light_pass;
        public static final int traffic_light_short = com.fenrano.api.export.R.layout.traffic_light_short;
        public static final int triple_wheel_popup = com.fenrano.api.export.R.layout.triple_wheel_popup;
        public static final int v_common_dialog = com.fenrano.api.export.R.layout.v_common_dialog;
        public static final int v_common_pop_list_item = com.fenrano.api.export.R.layout.v_common_pop_list_item;
        public static final int v_common_popup_title_bar = com.fenrano.api.export.R.layout.v_common_popup_title_bar;
        public static final int v_common_single_choice_popup = com.fenrano.api.export.R.layout.v_common_single_choice_popup;
        public static final int v_common_tips = com.fenrano.api.export.R.layout.v_common_tips;
        public static final int v_common_title_bar = com.fenrano.api.export.R.layout.v_common_title_bar;
        public static final int v_drop_down_list_footer = com.fenrano.api.export.R.layout.v_drop_down_list_footer;
        public static final int v_drop_down_list_header = com.fenrano.api.export.R.layout.v_drop_down_list_header;
        public static final int v_search_city_index = com.fenrano.api.export.R.layout.v_search_city_index;
        public static final int v_unified_popup_bottom = com.fenrano.api.export.R.layout.v_unified_popup_bottom;
        public static final int v_unified_popup_titlebar = com.fenrano.api.export.R.layout.v_unified_popup_titlebar;
        public static final int view_alert_dialog = com.fenrano.api.export.R.layout.view_alert_dialog;
        public static final int view_long_press_dialog_btn = com.fenrano.api.export.R.layout.view_long_press_dialog_btn;
        public static final int viewstub_of_nav_touch_to_close_guide = com.fenrano.api.export.R.layout.viewstub_of_nav_touch_to_close_guide;
        public static final int wait_guide_marker_view = com.fenrano.api.export.R.layout.wait_guide_marker_view;
        public static final int wait_rsp_basic_list_bottom_dialog = com.fenrano.api.export.R.layout.wait_rsp_basic_list_bottom_dialog;
        public static final int wait_rsp_bottom_dialog_head = com.fenrano.api.export.R.layout.wait_rsp_bottom_dialog_head;
        public static final int wait_rsp_common_bottom_dialog = com.fenrano.api.export.R.layout.wait_rsp_common_bottom_dialog;

    }

    public static final class interpolator {

        public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = com.fenrano.api.export.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = com.fenrano.api.export.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = com.fenrano.api.export.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = com.fenrano.api.export.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
        public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = com.fenrano.api.export.R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
        public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = com.fenrano.api.export.R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
        public static final int fast_out_slow_in = com.fenrano.api.export.R.interpolator.fast_out_slow_in;

    }

    public static final class integer {

        public static final int cancel_button_image_alpha = com.fenrano.api.export.R.integer.cancel_button_image_alpha;
        public static final int config_tooltipAnimTime = com.fenrano.api.export.R.integer.config_tooltipAnimTime;
        public static final int status_bar_notification_info_maxnum = com.fenrano.api.export.R.integer.status_bar_notification_info_maxnum;
        public static final int tips_anim_in_duration_1 = com.fenrano.api.export.R.integer.tips_anim_in_duration_1;
        public static final int tips_anim_in_duration_2 = com.fenrano.api.export.R.integer.tips_anim_in_duration_2;
        public static final int tips_anim_out_duration_1 = com.fenrano.api.export.R.integer.tips_anim_out_duration_1;
        public static final int tips_anim_out_duration_2 = com.fenrano.api.export.R.integer.tips_anim_out_duration_2;

    }

    public static final class id {

        public static final int Circle = com.fenrano.api.export.R.id.Circle;
        public static final int NO_DEBUG = com.fenrano.api.export.R.id.NO_DEBUG;
        public static final int Round = com.fenrano.api.export.R.id.Round;
        public static final int SHOW_ALL = com.fenrano.api.export.R.id.SHOW_ALL;
        public static final int SHOW_PATH = com.fenrano.api.export.R.id.SHOW_PATH;
        public static final int SHOW_PROGRESS = com.fenrano.api.export.R.id.SHOW_PROGRESS;
        public static final int accelerate = com.fenrano.api.export.R.id.accelerate;
        public static final int accessibility_action_clickable_span = com.fenrano.api.export.R.id.accessibility_action_clickable_span;
        public static final int accessibility_custom_action_0 = com.fenrano.api.export.R.id.accessibility_custom_action_0;
    }
}
