package com.fenrano.api.nav;

// Nested drawable resource constants that map the navigation module's drawables to the shared export resources.
public final class R {
	public static final class drawable {
		public static final int map_setting_arrow_normal = com.fenrano.api.export.R.drawable.map_setting_arrow_normal;
		public static final int map_setting_back = com.fenrano.api.export.R.drawable.map_setting_back;
		public static final int map_setting_back_normal = com.fenrano.api.export.R.drawable.map_setting_back_normal;
		public static final int map_setting_back_pressed = com.fenrano.api.export.R.drawable.map_setting_back_pressed;
		public static final int map_setting_back_selector = com.fenrano.api.export.R.drawable.map_setting_back_selector;
		
		public static final int map_setting_background_drawable = com.fenrano.api.export.R.drawable.map_setting_background_drawable;
		
		public static final int map_setting_bg = com.fenrano.api.export.R.drawable.map_setting_bg;
		public static final int map_setting_btn_enable = com.fenrano.api.export.R.drawable.map_setting_btn_enable;
		/** 设定界面按钮背景样式（普通） */
		public static final int map_setting_btn_normal_bg = com.fenrano.api.export.R.drawable.map_setting_btn_normal_bg;
		/** 设定界面按钮背景样式（按下） */
		public static final int map_setting_btn_press_bg = com.fenrano.api.export.R.drawable.map_setting_btn_press_bg;
		public static final int map_setting_btn_selected = com.fenrano.api.export.R.drawable.map_setting_btn_selected;
		public static final int map_setting_checked_icon = com.fenrano.api.export.R.drawable.map_setting_checked_icon;
		/**
		 * 设置页面的关闭按钮
		 * */
		public static final int map_setting_close_normal = com.fenrano.api.export.R.drawable.map_setting_close_normal;
		/** 设置页面的关闭按钮，处于按下的状态 */
		public static final int map_setting_close_press = com.fenrano.api.export.R.drawable.map_setting_close_press;
		/**
		 * 设置页面的关闭按钮，选择器
		 * */
		public static final int map_setting_close_selected = com.fenrano.api.export.R.drawable.map_setting_close_selected;
		public static final int map_setting_float_bg = com.fenrano.api.export.R.drawable.map_setting_float_bg;
		public static final int map_setting_item_selected = com.fenrano.api.export.R.drawable.map_setting_item_selected;
		public static final int map_setting_normal_icon = com.fenrano.api.export.R.drawable.map_setting_normal_icon;
		
		public static final int map_setting_radiobtn_bg = com.fenrano.api.export.R.drawable.map_setting_radiobtn_bg;
		
		public static final int map_setting_radiobtn_bg_checked = com.fenrano.api.export.R.drawable.map_setting_radiobtn_bg_checked;
		
		public static final int map_setting_radiobtn_bg_unchecked = com.fenrano.api.export.R.drawable.map_setting_radiobtn_bg_unchecked;
		
		public static final int map_setting_recorder_location_bg = com.fenrano.api.export.R.drawable.map_setting_recorder_location_bg;
		public static final int map_setting_recorder_location_cancel_bg = com.fenrano.api.export.R.drawable.map_setting_recorder_location_cancel_bg;
		public static final int map_setting_car_head_orient_tips_bg_day = com.fenrano.api.export.R.drawable.map_setting_car_head_orient_tips_bg_day;
		public static final int map_setting_car_head_orient_tips_bg_night = com.fenrano.api.export.R.drawable.map_setting_car_head_orient_tips_bg_night;
		public static final int map_setting_car_head_orient_out_corner_day = com.fenrano.api.export.R.drawable.map_setting_car_head_orient_out_corner_day;
		public static final int map_setting_car_head_orient_out_corner_night = com.fenrano.api.export.R.drawable.map_setting_car_head_orient_out_corner_night;
		public static final int map_setting_path_time_first_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_time_first_day_selected;
		public static final int map_setting_path_time_first_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_time_first_day_selector;
		public static final int map_setting_path_time_first_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_time_first_day_unselected;
		public static final int map_setting_path_time_first_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_time_first_night_selected;
		public static final int map_setting_path_time_first_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_time_first_night_selector;
		public static final int map_setting_path_time_first_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_time_first_night_unselected;
		public static final int map_setting_path_highway_first_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_day_selected;
		public static final int map_setting_path_highway_first_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_day_selector;
		public static final int map_setting_path_highway_first_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_day_unselected;
		public static final int map_setting_path_highway_first_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_night_selected;
		public static final int map_setting_path_highway_first_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_night_selector;
		public static final int map_setting_path_highway_first_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_night_unselected;
		public static final int map_setting_follow_car_head_day_img = com.fenrano.api.export.R.drawable.map_setting_follow_car_head_day_img;
		public static final int map_setting_follow_car_head_night_img = com.fenrano.api.export.R.drawable.map_setting_follow_car_head_night_img;
		public static final int map_setting_always_north_day_img = com.fenrano.api.export.R.drawable.map_setting_always_north_day_img;
		public static final int map_setting_always_north_night_img = com.fenrano.api.export.R.drawable.map_setting_always_north_night_img;
		public static final int map_setting_path_avoid_jam_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_day_selected;
		public static final int map_setting_path_avoid_jam_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_day_selector;
		public static final int map_setting_path_avoid_jam_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_day_unselected;
		public static final int map_setting_path_avoid_jam_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_night_selected;
		public static final int map_setting_path_avoid_jam_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_night_selector;
		public static final int map_setting_path_avoid_jam_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_night_unselected;
		public static final int map_setting_path_avoid_charge_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_day_selected;
		public static final int map_setting_path_avoid_charge_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_day_selector;
		public static final int map_setting_path_avoid_charge_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_day_unselected;
		public static final int map_setting_path_avoid_charge_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_night_selected;
		public static final int map_setting_path_avoid_charge_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_night_selector;
		public static final int map_setting_path_avoid_charge_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_night_unselected;
		public static final int map_setting_path_auto_rec_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_day_selected;
		public static final int map_setting_path_auto_rec_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_day_selector;
		public static final int map_setting_path_auto_rec_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_day_unselected;
		public static final int map_setting_path_auto_rec_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_night_selected;
		public static final int map_setting_path_auto_rec_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_night_selector;
		public static final int map_setting_path_auto_rec_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_night_unselected;
		public static final int map_setting_on_off_selected_day = com.fenrano.api.export.R.drawable.map_setting_on_off_selected_day;
		public static final int map_setting_close_btn_day_v2 = com.fenrano.api.export.R.drawable.map_setting_close_btn_day_v2;
		public static final int map_setting_close_btn_night_v2 = com.fenrano.api.export.R.drawable.map_setting_close_btn_night_v2;
		public static final int map_setting_on_off_selected_night = com.fenrano.api.export.R.drawable.map_setting_on_off_selected_night;
		public static final int map_setting_radio_btn_check_bg_selector_ht = com.fenrano.api.export.R.drawable.map_setting_radio_btn_check_bg_selector_ht;
		public static final int map_quick_setting_traffic_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_selector_day;
		public static final int map_quick_setting_traffic_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_selector_day_ht;
		public static final int map_quick_setting_traffic_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_selector_night;
		public static final int map_quick_setting_traffic_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_selector_night_ht;
		public static final int map_quick_setting_voice_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_selector_day;
		public static final int map_quick_setting_voice_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_selector_night;
		public static final int map_quick_setting_direction_north_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_selector_day;
		public static final int map_quick_setting_direction_north_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_selector_day_ht;
		public static final int map_quick_setting_direction_north_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_selector_night;
		public static final int map_quick_setting_direction_north_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_selector_night_ht;
		public static final int map_quick_setting_traffic_checked_pressed_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_pressed_day;
		public static final int map_quick_setting_traffic_checked_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_pressed_day_ht;
		public static final int map_quick_setting_traffic_checked_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_pressed_night;
		public static final int map_quick_setting_traffic_checked_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_pressed_night_ht;
		public static final int map_quick_setting_traffic_unchecked_pressed_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_pressed_day;
		public static final int map_quick_setting_traffic_unchecked_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_pressed_day_ht;
		public static final int map_quick_setting_traffic_unchecked_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_pressed_night;
		public static final int map_quick_setting_traffic_unchecked_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_pressed_night_ht;
		public static final int map_quick_setting_voice_checked_pressed_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_checked_pressed_day;
		public static final int map_quick_setting_voice_checked_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_checked_pressed_night;
		public static final int map_quick_setting_voice_unchecked_pressed_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_unchecked_pressed_day;
		public static final int map_quick_setting_voice_unchecked_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_unchecked_pressed_night;
		public static final int map_quick_setting_traffic_unchecked_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_selector_day;
		public static final int map_quick_setting_traffic_unchecked_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_selector_day_ht;
		public static final int map_quick_setting_traffic_unchecked_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_selector_night;
		public static final int map_quick_setting_traffic_unchecked_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_selector_night_ht;
		public static final int map_quick_setting_direction_north_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_pressed_day_ht;
		public static final int map_quick_setting_direction_north_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_pressed_night_ht;
		public static final int map_quick_setting_window_bg_day = com.fenrano.api.export.R.drawable.map_quick_setting_window_bg_day;
		public static final int map_quick_setting_switch_on_night = com.fenrano.api.export.R.drawable.map_quick_setting_switch_on_night;
		public static final int map_quick_setting_switch_off_night = com.fenrano.api.export.R.drawable.map_quick_setting_switch_off_night;
		public static final int map_quick_setting_window_bg_night = com.fenrano.api.export.R.drawable.map_quick_setting_window_bg_night;
		public static final int map_quick_setting_icon_voice_checked_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_voice_checked_day;
		public static final int map_quick_setting_icon_voice_checked_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_voice_checked_night;
		public static final int map_quick_setting_icon_voice_unchecked_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_voice_unchecked_day;
		public static final int map_quick_setting_icon_voice_unchecked_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_voice_unchecked_night;
		public static final int map_quick_setting_icon_traffic_checked_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_traffic_checked_day;
		public static final int map_quick_setting_icon_traffic_checked_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_traffic_checked_night;
		public static final int map_quick_setting_icon_traffic_unchecked_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_traffic_unchecked_day;
		public static final int map_quick_setting_icon_traffic_unchecked_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_traffic_unchecked_night;
		public static final int map_quick_setting_icon_direction_north_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_direction_north_day;
		public static final int map_quick_setting_icon_direction_north_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_direction_north_night;
		public static final int map_quick_setting_icon_direction_follow_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_direction_follow_day;
		public static final int map_quick_setting_icon_direction_follow_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_direction_follow_night;
		public static final int map_quick_setting_direction_north_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_pressed_night;
		public static final int map_quick_setting_icon_bg_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_bg_day;
		public static final int map_quick_setting_night_bg = com.fenrano.api.export.R.drawable.map_quick_setting_night_bg;
		public static final int map_quick_setting_icon_bg_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_bg_night;
		public static final int map_quick_setting_icon_bg_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_icon_bg_day_ht;
		public static final int map_quick_setting_icon_bg_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_icon_bg_night_ht;
		public static final int map_quick_setting_traffic_checked_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_selector_day;
		public static final int map_quick_setting_traffic_checked_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_selector_day_ht;
		public static final int map_quick_setting_traffic_checked_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_selector_night;
		public static final int map_quick_setting_traffic_checked_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_selector_night_ht;
		public static final int map_quick_setting_haitun_direction_north_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_direction_north_night;
		public static final int map_quick_setting_haitun_direction_follow_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_direction_follow_day;
		public static final int map_quick_setting_haitun_direction_follow_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_direction_follow_night;
		public static final int map_quick_setting_haitun_mask_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_mask_day;
		public static final int map_quick_setting_haitun_mask_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_mask_night;
		public static final int map_quick_setting_haitun_directiion_north_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_directiion_north_night;
		public static final int map_quick_setting_haitun_traffic_checked_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_traffic_checked_day;
		public static final int map_quick_setting_haitun_traffic_checked_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_traffic_checked_night;
		public static final int map_quick_setting_haitun_traffic_unchecked_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_traffic_unchecked_day;
		public static final int map_quick_setting_haitun_traffic_unchecked_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_traffic_unchecked_night;
		public static final int map_quick_setting_haitun_direction_north_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_direction_north_day;
		public static final int map_quick_setting_nav_all_arrow_day = com.fenrano.api.export.R.drawable.map_quick_setting_nav_all_arrow_day;
		public static final int map_quick_setting_nav_all_arrow_night = com.fenrano.api.export.R.drawable.map_quick_setting_nav_all_arrow_night;
		public static final int map_quick_setting_voice_checked_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_checked_selector_day;
		public static final int map_quick_setting_voice_checked_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_checked_selector_night;
		public static final int map_quick_setting_voice_unchecked_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_unchecked_selector_day;
		public static final int map_quick_setting_voice_unchecked_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_unchecked_selector_night;
		public static final int map_quick_setting_haitun_voice_checked_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_voice_checked_day;
		public static final int map_quick_setting_haitun_voice_checked_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_voice_checked_night;
		public static final int map_quick_setting_haitun_voice_unchecked_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_voice_unchecked_day;
		public static final int map_quick_setting_haitun_voice_unchecked_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_voice_unchecked_night;
		public static final int map_quick_setting_voice_brief_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_brief_selector_day_ht;
		public static final int map_quick_setting_voice_detail_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_detail_selector_day_ht;
		public static final int map_quick_setting_voice_mute_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_mute_selector_day_ht;
		public static final int map_quick_setting_voice_brief_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_brief_pressed_day_ht;
		public static final int map_quick_setting_voice_brief_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_brief_pressed_night_ht;
		public static final int map_quick_setting_voice_brief_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_brief_selector_night_ht;
		public static final int map_quick_setting_voice_detail_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_detail_pressed_day_ht;
		public static final int map_quick_setting_voice_detail_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_detail_pressed_night_ht;
		public static final int map_quick_setting_voice_detail_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_detail_selector_night_ht;
		public static final int map_quick_setting_voice_mute_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_mute_pressed_day_ht;
		public static final int map_quick_setting_voice_mute_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_mute_pressed_night_ht;
		public static final int map_quick_setting_voice_mute_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_mute_selector_night_ht;
		public static final int map_quick_setting_haitun_ttstype_brief_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_brief_day;
		public static final int map_quick_setting_haitun_ttstype_brief_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_brief_night;
		public static final int map_quick_setting_haitun_ttstype_detail_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_detail_day;
		public static final int map_quick_setting_haitun_ttstype_detail_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_detail_night;
		public static final int map_quick_setting_haitun_ttstype_mute_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_mute_day;
		public static final int map_quick_setting_haitun_ttstype_mute_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_mute_night;
	}
}
