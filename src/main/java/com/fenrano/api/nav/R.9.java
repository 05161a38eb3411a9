package com.fenrano.api.nav;

public final class R {

    public static final class color {

        public static final int navNormalDirectionImageBackColor = com.fenrano.api.export.R.color.navNormalDirectionImageBackColor;

        public static final int map_setting_bg = com.fenrano.api.export.R.color.map_setting_bg;

        public static final int map_setting_title_bar_bg = com.fenrano.api.export.R.color.map_setting_title_bar_bg;

        public static final int map_setting_float_shadow = com.fenrano.api.export.R.color.map_setting_float_shadow;

        public static final int map_setting_item_press = com.fenrano.api.export.R.color.map_setting_item_press;

        public static final int map_setting_item_text = com.fenrano.api.export.R.color.map_setting_item_text;

        public static final int map_setting_item_line_bg = com.fenrano.api.export.R.color.map_setting_item_line_bg;

        public static final int map_setting_item_line_bg_day_v2 = com.fenrano.api.export.R.color.map_setting_item_line_bg_day_v2;

        public static final int map_setting_item_line_bg_night_v2 = com.fenrano.api.export.R.color.map_setting_item_line_bg_night_v2;

        public static final int map_setting_item_right_text = com.fenrano.api.export.R.color.map_setting_item_right_text;

        public static final int map_setting_radiobtn_text = com.fenrano.api.export.R.color.map_setting_radiobtn_text;

        public static final int map_setting_radiobtn_textcolor_checked = com.fenrano.api.export.R.color.map_setting_radiobtn_textcolor_checked;

        public static final int map_setting_radiobtn_bgcolor_unchecked = com.fenrano.api.export.R.color.map_setting_radiobtn_bgcolor_unchecked;

        public static final int map_setting_radiobtn_textcolor_unchecked = com.fenrano.api.export.R.color.map_setting_radiobtn_textcolor_unchecked;

        public static final int map_setting_radiobtn_bgcolor_checked = com.fenrano.api.export.R.color.map_setting_radiobtn_bgcolor_checked;

        public static final int map_setting_radiobtn_bgstrokecolor_checked = com.fenrano.api.export.R.color.map_setting_radiobtn_bgstrokecolor_checked;

        public static final int map_setting_radiobtn_bgstrokecolor_unchecked = com.fenrano.api.export.R.color.map_setting_radiobtn_bgstrokecolor_unchecked;

        public static final int map_setting_pathprefer_text_day_color = com.fenrano.api.export.R.color.map_setting_pathprefer_text_day_color;

        public static final int map_setting_pathprefer_text_night_color = com.fenrano.api.export.R.color.map_setting_pathprefer_text_night_color;

        public static final int map_setting_path_day_line_day = com.fenrano.api.export.R.color.map_setting_path_day_line_day;

        public static final int map_setting_path_day_line_night = com.fenrano.api.export.R.color.map_setting_path_day_line_night;

        public static final int map_setting_path_day_unselected_color = com.fenrano.api.export.R.color.map_setting_path_day_unselected_color;

        public static final int map_setting_path_day_selected_color = com.fenrano.api.export.R.color.map_setting_path_day_selected_color;

        public static final int map_setting_path_night_unselected_color = com.fenrano.api.export.R.color.map_setting_path_night_unselected_color;

        public static final int map_setting_path_night_selected_color = com.fenrano.api.export.R.color.map_setting_path_night_selected_color;

        public static final int map_setting_car_head_orient_day_out_corner_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_out_corner_color;

        public static final int map_setting_car_head_orient_day_tips_black_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_tips_black_color;

        public static final int map_setting_car_head_orient_day_mask_selected_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_mask_selected_color;

        public static final int map_setting_car_head_orient_day_mask_unselected_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_mask_unselected_color;

        public static final int map_setting_car_head_orient_night_out_corner_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_out_corner_color;

        public static final int map_setting_car_head_orient_night_tips_white_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_tips_white_color;

        public static final int map_setting_car_head_orient_night_mask_selected_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_mask_selected_color;

        public static final int map_setting_car_head_orient_night_mask_unselected_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_mask_unselected_color;

        public static final int map_setting_car_head_orient_day_tips_bg_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_tips_bg_color;

        public static final int map_setting_car_head_orient_night_tips_bg_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_tips_bg_color;

        public static final int map_setting_music_control_tip_color = com.fenrano.api.export.R.color.map_setting_music_control_tip_color;

        public static final int map_setting_radio_btn_textcolor_ht = com.fenrano.api.export.R.color.map_setting_radio_btn_textcolor_ht;

        public static final int map_setting_music_btn_textcolor_ht = com.fenrano.api.export.R.color.map_setting_music_btn_textcolor_ht;

        public static final int map_setting_path_prefer_day_textcolor_ht = com.fenrano.api.export.R.color.map_setting_path_prefer_day_textcolor_ht;

        public static final int map_setting_path_prefer_night_textcolor_ht = com.fenrano.api.export.R.color.map_setting_path_prefer_night_textcolor_ht;

        public static final int map_setting_switch_bg = com.fenrano.api.export.R.color.map_setting_switch_bg;

        public static final int map_setting_quick_setting_window_bg_color = com.fenrano.api.export.R.color.map_setting_quick_setting_window_bg_color;

        public static final int light_gray = com.fenrano.api.export.R.color.light_gray;

        public static final int light_gray_s = com.fenrano.api.export.R.color.light_gray_s;

        public static final int light_gray_ss = com.fenrano.api.export.R.color.light_gray_ss;

        public static final int light_gray_sss = com.fenrano.api.export.R.color.light_gray_sss;

        public static final int light_gray_ssss = com.fenrano.api.export.R.color.light_gray_ssss;

        public static final int nav_btn_report_mask_day = com.fenrano.api.export.R.color.nav_btn_report_mask_day;

        public static final int nav_btn_report_mask_night = com.fenrano.api.export.R.color.nav_btn_report_mask_night;

        public static final int light_red = com.fenrano.api.export.R.color.light_red;

        public static final int light_grey_ss_l = com.fenrano.api.export.R.color.light_grey_ss_l;

        public static final int green = com.fenrano.api.export.R.color.green;

        public static final int light_ss_gray = com.fenrano.api.export.R.color.light_ss_gray;

        public static final int light_sss_gray = com.fenrano.api.export.R.color.light_sss_gray;

        public static final int light_ssss_gray = com.fenrano.api.export.R.color.light_ssss_gray;

        public static final int light_s_gray = com.fenrano.api.export.R.color.light_s_gray;

        public static final int gray = com.fenrano.api.export.R.color.gray;

        public static final int light_orange = com.fenrano.api.export.R.color.light_orange;

        public static final int light_s_orange = com.fenrano.api.export.R.color.light_s_orange;

        public static final int menu_bg_half_transparent = com.fenrano.api.export.R.color.menu_bg_half_transparent;

        public static final int menu_item_pressed = com.fenrano.api.export.R.color.menu_item_pressed;

        public static final int more_orange = com.fenrano.api.export.R.color.more_orange;

        public static final int history_unfinish_color = com.fenrano.api.export.R.color.history_unfinish_color;

        public static final int history_record_bg = com.fenrano.api.export.R.color.history_record_bg;

        public static final int guide_line_color = com.fenrano.api.export.R.color.guide_line_color;

        public static final int nav_dialog_btn_normal_endColor = com.fenrano.api.export.R.color.nav_dialog_btn_normal_endColor;

        public static final int nav_dialog_btn_normal_startColor = com.fenrano.api.export.R.color.nav_dialog_btn_normal_startColor;

        public static final int guarana_statusbarcolor = com.fenrano.api.export.R.color.guarana_statusbarcolor;

        public static final int guarana_drawer_shadow = com.fenrano.api.export.R.color.guarana_drawer_shadow;

        public static final int global_home_titlebar_bg = com.fenrano.api.export.R.color.global_home_titlebar_bg;

        public static final int global_red = com.fenrano.api.export.R.color.global_red;

        public static final int global_blue = com.fenrano.api.export.R.color.global_blue;

        public static final int global_stylecolor = com.fenrano.api.export.R.color.global_stylecolor;

        public static final int line_dark_gray = com.fenrano.api.export.R.color.line_dark_gray;

        public static final int link_gray = com.fenrano.api.export.R.color.link_gray;

        public static final int material_grey_100 = com.fenrano.api.export.R.color.material_grey_100;

        public static final int material_grey_300 = com.fenrano.api.export.R.color.material_grey_300;

        public static final int material_grey_50 = com.fenrano.api.export.R.color.material_grey_50;

        public static final int material_grey_600 = com.fenrano.api.export.R.color.material_grey_600;

        public static final int material_grey_800 = com.fenrano.api.export.R.color.material_grey_800;

        public static final int material_grey_850 = com.fenrano.api.export.R.color.material_grey_850;

        public static final int material_grey_900 = com.fenrano.api.export.R.color.material_grey_900;

        public static final int material_blue_grey_800 = com.fenrano.api.export.R.color.material_blue_grey_800;

        public static final int material_blue_grey_900 = com.fenrano.api.export.R.color.material_blue_grey_900;

        public static final int material_blue_grey_950 = com.fenrano.api.export.R.color.material_blue_grey_950;

        public static final int material_deep_teal_200 = com.fenrano.api.export.R.color.material_deep_teal_200;

        public static final int material_deep_teal_500 = com.fenrano.api.export.R.color.material_deep_teal_500;

        public static final int highlighted_text_material_dark = com.fenrano.api.export.R.color.highlighted_text_material_dark;

        public static final int highlighted_text_material_light = com.fenrano.api.export.R.color.highlighted_text_material_light;

        public static final int full_nav_continue_text_color = com.fenrano.api.export.R.color.full_nav_continue_text_color;

        public static final int nav_fast_color_night = com.fenrano.api.export.R.color.nav_fast_color_night;

        public static final int nav_fast_color = com.fenrano.api.export.R.color.nav_fast_color;

        public static final int nav_debug_linemargin = com.fenrano.api.export.R.color.nav_debug_linemargin;

        public static final int map_quick_setting_text_color_day = com.fenrano.api.export.R.color.map_quick_setting_text_color_day;

        public static final int map_quick_setting_text_color_night = com.fenrano.api.export.R.color.map_quick_setting_text_color_night;

        public static final int map_quick_setting_text_select_color_day = com.fenrano.api.export.R.color.map_quick_setting_text_select_color_day;

        public static final int map_quick_setting_text_select_color_night = com.fenrano.api.export.R.color.map_quick_setting_text_select_color_night;

        public static final int map_quick_setting_bottom_text_color_day = com.fenrano.api.export.R.color.map_quick_setting_bottom_text_color_day;

        public static final int map_quick_setting_bottom_text_color_night = com.fenrano.api.export.R.color.map_quick_setting_bottom_text_color_night;

        public static final int map_quick_setting_window_bg_day = com.fenrano.api.export.R.color.map_quick_setting_window_bg_day;

        public static final int map_quick_setting_window_bg_night = com.fenrano.api.export.R.color.map_quick_setting_window_bg_night;

        public static final int map_quick_setting_window_close_text_day = com.fenrano.api.export.R.color.map_quick_setting_window_close_text_day;

        public static final int map_quick_setting_window_close_text_night = com.fenrano.api.export.R.color.map_quick_setting_window_close_text_night;

        public static final int map_quick_setting_window_line_day = com.fenrano.api.export.R.color.map_quick_setting_window_line_day;

        public static final int map_quick_setting_window_line_night = com.fenrano.api.export.R.color.map_quick_setting_window_line_night;

        public static final int map_quick_setting_text_color_day_selector_ht = com.fenrano.api.export.R.color.map_quick_setting_text_color_day_selector_ht;

        public static final int map_quick_setting_text_color_night_selector_ht = com.fenrano.api.export.R.color.map_quick_setting_text_color_night_selector_ht;

        public static final int map_quick_setting_window_line_day_ht = com.fenrano.api.export.R.color.map_quick_setting_window_line_day_ht;

        public static final int map_quick_setting_window_line_night_ht = com.fenrano.api.export.R.color.map_quick_setting_window_line_night_ht;

        public static final int map_driver_quick_setting_item_bg_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_bg_color_day;

        public static final int map_driver_quick_setting_item_bg_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_bg_color_night;

        public static final int map_driver_quick_setting_item_bg_color_day_v2 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_bg_color_day_v2;

        public static final int map_driver_quick_setting_item_text_select_bg_color_day_1 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_day_1;

        public static final int map_driver_quick_setting_item_bg_color_night_v2 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_bg_color_night_v2;

        public static final int map_driver_quick_setting_item_text_select_bg_color_night_2 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_night_2;

        public static final int map_driver_quick_setting_item_line_bg_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_line_bg_day;

        public static final int map_driver_quick_setting_item_line_bg_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_line_bg_night;

        public static final int map_driver_quick_setting_item_text_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_color_day;

        public static final int map_driver_quick_setting_item_text_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_color_night;

        public static final int map_driver_quick_setting_item_text_select_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_color_day;

        public static final int map_driver_quick_setting_item_text_select_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_color_night;

        public static final int map_driver_quick_setting_item_text_select_bg_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_day;

        public static final int map_driver_quick_setting_item_text_select_bg_color_day_2 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_day_2;

        public static final int map_driver_quick_setting_item_text_select_bg_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_night;

        public static final int map_driver_quick_setting_bottom_text_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_bottom_text_color_day;

        public static final int map_driver_quick_setting_bottom_text_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_bottom_text_color_night;

        public static final int map_driver_quick_setting_normal_selection_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_normal_selection_color_day;

        public static final int map_driver_quick_setting_normal_selection_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_normal_selection_color_night;

        public static final int map_driver_quick_setting_tip_text_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_tip_text_color_day;

        public static final int map_driver_quick_setting_tip_text_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_tip_text_color_night;

        public static final int map_driver_quick_setting_tips_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_tips_color_day;

        public static final int map_driver_quick_setting_tips_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_tips_color_night;

        public static final int map_driver_quick_setting_title_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_title_color_day;

        public static final int map_driver_quick_setting_title_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_title_color_night;

        public static final int map_driver_quick_setting_window_line_day = com.fenrano.api.export.R.color.map_driver_quick_setting_window_line_day;

        public static final int map_driver_quick_setting_window_line_night = com.fenrano.api.export.R.color.map_driver_quick_setting_window_line_night;

        public static final int map_driver_quick_setting_window_close_text_day = com.fenrano.api.export.R.color.map_driver_quick_setting_window_close_text_day;

        public static final int map_driver_quick_setting_window_close_text_night = com.fenrano.api.export.R.color.map_driver_quick_setting_window_close_text_night;

        public static final int nav_card_bg_day = com.fenrano.api.export.R.color.nav_card_bg_day;

        public static final int nav_card_bg_night = com.fenrano.api.export.R.color.nav_card_bg_night;

        public static final int nav_eta_eda_text_day_color = com.fenrano.api.export.R.color.nav_eta_eda_text_day_color;

        public static final int nav_eta_eda_text_day_color_v2 = com.fenrano.api.export.R.color.nav_eta_eda_text_day_color_v2;

        public static final int nav_eta_eda_text_fast_day_color = com.fenrano.api.export.R.color.nav_eta_eda_text_fast_day_color;

        public static final int nav_illegal_parking_divide_fast_color = com.fenrano.api.export.R.color.nav_illegal_parking_divide_fast_color;

        public static final int nav_eta_eda_text_night_color = com.fenrano.api.export.R.color.nav_eta_eda_text_night_color;

        public static final int nav_eta_eda_text_fast_night_color = com.fenrano.api.export.R.color.nav_eta_eda_text_fast_night_color;

        public static final int nav_eta_eda_number_text_day_color = com.fenrano.api.export.R.color.nav_eta_eda_number_text_day_color;

        public static final int nav_eta_eda_number_text_fast_day_color = com.fenrano.api.export.R.color.nav_eta_eda_number_text_fast_day_color;

        public static final int nav_eta_eda_number_text_night_color = com.fenrano.api.export.R.color.nav_eta_eda_number_text_night_color;

        public static final int nav_eta_eda_number_text_fast_night_color = com.fenrano.api.export.R.color.nav_eta_eda_number_text_fast_night_color;

        public static final int nav_fast_road_desc_color_day = com.fenrano.api.export.R.color.nav_fast_road_desc_color_day;

        public static final int nav_fast_road_high_way_cost_day = com.fenrano.api.export.R.color.nav_fast_road_high_way_cost_day;

        public static final int nav_fast_road_desc_color_night = com.fenrano.api.export.R.color.nav_fast_road_desc_color_night;

        public static final int nav_fast_road_high_way_cost_night = com.fenrano.api.export.R.color.nav_fast_road_high_way_cost_night;

        public static final int nav_fast_road_title_color_day = com.fenrano.api.export.R.color.nav_fast_road_title_color_day;

        public static final int nav_fast_road_confirm_text_color_day = com.fenrano.api.export.R.color.nav_fast_road_confirm_text_color_day;

        public static final int nav_fast_road_cancel_text_color_day = com.fenrano.api.export.R.color.nav_fast_road_cancel_text_color_day;

        public static final int nav_fast_road_title_color_night = com.fenrano.api.export.R.color.nav_fast_road_title_color_night;

        public static final int nav_fast_road_confirm_text_color_night = com.fenrano.api.export.R.color.nav_fast_road_confirm_text_color_night;

        public static final int nav_fast_road_cancel_text_color_night = com.fenrano.api.export.R.color.nav_fast_road_cancel_text_color_night;

        public static final int nav_bottom_window_bg_day = com.fenrano.api.export.R.color.nav_bottom_window_bg_day;

        public static final int nav_bottom_window_title_text_day = com.fenrano.api.export.R.color.nav_bottom_window_title_text_day;

        public static final int nav_bottom_window_cancel_text_day = com.fenrano.api.export.R.color.nav_bottom_window_cancel_text_day;

        public static final int nav_bottom_window_sure_text_day = com.fenrano.api.export.R.color.nav_bottom_window_sure_text_day;

        public static final int nav_bottom_window_eta_text_day = com.fenrano.api.export.R.color.nav_bottom_window_eta_text_day;

        public static final int nav_bottom_window_bg_night = com.fenrano.api.export.R.color.nav_bottom_window_bg_night;

        public static final int nav_bottom_window_title_text_night = com.fenrano.api.export.R.color.nav_bottom_window_title_text_night;

        public static final int nav_bottom_window_cancel_text_night = com.fenrano.api.export.R.color.nav_bottom_window_cancel_text_night;

        public static final int nav_bottom_window_sure_text_night = com.fenrano.api.export.R.color.nav_bottom_window_sure_text_night;

        public static final int nav_bottom_window_eta_text_night = com.fenrano.api.export.R.color.nav_bottom_window_eta_text_night;

        public static final int nav_light_eta_eda_number_color = com.fenrano.api.export.R.color.nav_light_eta_eda_number_color;

        public static final int nav_illegal_parking_text_sub_color = com.fenrano.api.export.R.color.nav_illegal_parking_text_sub_color;

        public static final int nav_illegal_parking_text_sub_fast_color = com.fenrano.api.export.R.color.nav_illegal_parking_text_sub_fast_color;

        public static final int nav_avoid_jam_text_color_selected_day = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_selected_day;

        public static final int nav_avoid_jam_text_color_unselected_day = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_unselected_day;

        public static final int nav_avoid_jam_cancel_text_day = com.fenrano.api.export.R.color.nav_avoid_jam_cancel_text_day;

        public static final int nav_avoid_jam_sure_text_day = com.fenrano.api.export.R.color.nav_avoid_jam_sure_text_day;

        public static final int nav_avoid_jam_notice_text_color_day = com.fenrano.api.export.R.color.nav_avoid_jam_notice_text_color_day;

        public static final int nav_avoid_jam_text_color_selected_night = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_selected_night;

        public static final int nav_avoid_jam_text_color_unselected_night = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_unselected_night;

        public static final int nav_avoid_jam_text_color_unselected_night_v9 = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_unselected_night_v9;

        public static final int nav_avoid_jam_cancel_text_night = com.fenrano.api.export.R.color.nav_avoid_jam_cancel_text_night;

        public static final int nav_avoid_jam_sure_text_night = com.fenrano.api.export.R.color.nav_avoid_jam_sure_text_night;

        public static final int nav_avoid_jam_notice_text_color_night = com.fenrano.api.export.R.color.nav_avoid_jam_notice_text_color_night;

        public static final int nav_beidou_gps_green_color = com.fenrano.api.export.R.color.nav_beidou_gps_green_color;
    }

}
