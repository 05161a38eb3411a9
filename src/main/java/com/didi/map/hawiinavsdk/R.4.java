package com.didi.map.hawiinavsdk;

// Holds the id and drawable resource constants that forward to the shared
// com.fenrano.api.export.R resource table.
public final class R {

    public static final class drawable {

        public static final int common_bg_area_normal = com.fenrano.api.export.R.drawable.common_bg_area_normal;

        public static final int common_bg_area_pressed = com.fenrano.api.export.R.drawable.common_bg_area_pressed;

        public static final int common_bg_area_selector = com.fenrano.api.export.R.drawable.common_bg_area_selector;

        public static final int close_btn_normal1 = com.fenrano.api.export.R.drawable.close_btn_normal1;

        public static final int common_btn_close_nine = com.fenrano.api.export.R.drawable.common_btn_close_nine;

        public static final int common_btn_orange_normal = com.fenrano.api.export.R.drawable.common_btn_orange_normal;

        public static final int common_btn_orange_pressed = com.fenrano.api.export.R.drawable.common_btn_orange_pressed;

        public static final int common_btn_orange_selector = com.fenrano.api.export.R.drawable.common_btn_orange_selector;

        public static final int common_btn_selector = com.fenrano.api.export.R.drawable.common_btn_selector;

        public static final int common_btn_white_normal = com.fenrano.api.export.R.drawable.common_btn_white_normal;

        public static final int common_btn_white_pressed = com.fenrano.api.export.R.drawable.common_btn_white_pressed;

        public static final int common_btn_white_selector = com.fenrano.api.export.R.drawable.common_btn_white_selector;

        public static final int common_btn_white_selector_not_recommend = com.fenrano.api.export.R.drawable.common_btn_white_selector_not_recommend;

        public static final int common_dialog_bg_shape = com.fenrano.api.export.R.drawable.common_dialog_bg_shape;

        public static final int common_dialog_bg_white = com.fenrano.api.export.R.drawable.common_dialog_bg_white;

        public static final int common_dialog_btn_bg_shape_lr_nonrecommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_lr_nonrecommend_press;

        public static final int common_dialog_btn_bg_shape_lr_nonrecommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_lr_nonrecommend_selector;

        public static final int common_dialog_btn_bg_shape_l_nonrecommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_l_nonrecommend_press;

        public static final int common_dialog_btn_bg_shape_l_nonrecommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_l_nonrecommend_selector;

        public static final int common_dialog_btn_bg_shape_n_nonrecommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_nonrecommend_press;

        public static final int common_dialog_btn_bg_shape_n_nonrecommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_nonrecommend_selector;

        public static final int common_dialog_btn_bg_shape_n_normal = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_normal;

        public static final int common_dialog_btn_bg_shape_n_recommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_recommend_press;

        public static final int common_dialog_btn_bg_shape_n_recommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_recommend_selector;

        public static final int common_dialog_btn_bg_shape_r_nonrecommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_r_nonrecommend_press;

        public static final int common_dialog_btn_bg_shape_r_nonrecommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_r_nonrecommend_selector;

        public static final int common_dialog_btn_close_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_close_selector;

        public static final int common_dialog_cancel_guide_icon = com.fenrano.api.export.R.drawable.common_dialog_cancel_guide_icon;

        public static final int common_dialog_icon_address = com.fenrano.api.export.R.drawable.common_dialog_icon_address;

        public static final int common_dialog_icon_anzhi = com.fenrano.api.export.R.drawable.common_dialog_icon_anzhi;

        public static final int common_dialog_icon_baidu = com.fenrano.api.export.R.drawable.common_dialog_icon_baidu;

        public static final int common_dialog_icon_bus_service = com.fenrano.api.export.R.drawable.common_dialog_icon_bus_service;

        public static final int common_dialog_icon_channel = com.fenrano.api.export.R.drawable.common_dialog_icon_channel;

        public static final int common_dialog_icon_correct = com.fenrano.api.export.R.drawable.common_dialog_icon_correct;

        public static final int common_dialog_icon_crash = com.fenrano.api.export.R.drawable.common_dialog_icon_crash;

        public static final int common_dialog_icon_gps_error = com.fenrano.api.export.R.drawable.common_dialog_icon_gps_error;

        public static final int common_dialog_icon_heart = com.fenrano.api.export.R.drawable.common_dialog_icon_heart;

        public static final int common_dialog_icon_hongbao = com.fenrano.api.export.R.drawable.common_dialog_icon_hongbao;

        public static final int common_dialog_icon_huawei = com.fenrano.api.export.R.drawable.common_dialog_icon_huawei;

        public static final int common_dialog_icon_info = com.fenrano.api.export.R.drawable.common_dialog_icon_info;

        public static final int bubble_common_anchor = com.fenrano.api.export.R.drawable.bubble_common_anchor;

        public static final int bubble_common_line = com.fenrano.api.export.R.drawable.bubble_common_line;

        public static final int common_bubble_bg_day = com.fenrano.api.export.R.drawable.common_bubble_bg_day;

        public static final int common_bubble_bg_night = com.fenrano.api.export.R.drawable.common_bubble_bg_night;

        public static final int bubble_white_line = com.fenrano.api.export.R.drawable.bubble_white_line;

        public static final int bubble_gray_anchor = com.fenrano.api.export.R.drawable.bubble_gray_anchor;

        public static final int bubble_gray_line = com.fenrano.api.export.R.drawable.bubble_gray_line;

        public static final int bottom_popup_dialog_background = com.fenrano.api.export.R.drawable.bottom_popup_dialog_background;

        public static final int bottom_popup_dialog_icon_close = com.fenrano.api.export.R.drawable.bottom_popup_dialog_icon_close;

        public static final int camera_bubble_bg_day = com.fenrano.api.export.R.drawable.camera_bubble_bg_day;

        public static final int camera_bubble_bg_night = com.fenrano.api.export.R.drawable.camera_bubble_bg_night;

        public static final int camera_bubble_red_bg_day = com.fenrano.api.export.R.drawable.camera_bubble_red_bg_day;

        public static final int camera_bubble_red_bg_night = com.fenrano.api.export.R.drawable.camera_bubble_red_bg_night;

        public static final int camera_bubble_circle_bg_day = com.fenrano.api.export.R.drawable.camera_bubble_circle_bg_day;

        public static final int camera_bubble_circle_bg_night = com.fenrano.api.export.R.drawable.camera_bubble_circle_bg_night;

        public static final int camera_bubble_ring_day = com.fenrano.api.export.R.drawable.camera_bubble_ring_day;

        public static final int camera_bubble_ring_night = com.fenrano.api.export.R.drawable.camera_bubble_ring_night;

        public static final int camera_illegal_park = com.fenrano.api.export.R.drawable.camera_illegal_park;

        public static final int common_dialog_bg = com.fenrano.api.export.R.drawable.common_dialog_bg;

        public static final int bg_confirm_rect_shadow = com.fenrano.api.export.R.drawable.bg_confirm_rect_shadow;

        public static final int agree_btn_bg = com.fenrano.api.export.R.drawable.agree_btn_bg;

        public static final int bg_common_btn_pressed_free_dialog = com.fenrano.api.export.R.drawable.bg_common_btn_pressed_free_dialog;

        public static final int bg_common_btn_free_dialog = com.fenrano.api.export.R.drawable.bg_common_btn_free_dialog;

        public static final int bottom_dialog_button_selector = com.fenrano.api.export.R.drawable.bottom_dialog_button_selector;

        public static final int bg_dialog_bottom_range_shadow = com.fenrano.api.export.R.drawable.bg_dialog_bottom_range_shadow;

        public static final int bottom_dialog_button_selector_orange = com.fenrano.api.export.R.drawable.bottom_dialog_button_selector_orange;

        public static final int alpha_star = com.fenrano.api.export.R.drawable.alpha_star;

        public static final int bg_loading_toast_container = com.fenrano.api.export.R.drawable.bg_loading_toast_container;

        public static final int common_button_8dp_disable_bg = com.fenrano.api.export.R.drawable.common_button_8dp_disable_bg;

        public static final int card_ex_options_button_shape = com.fenrano.api.export.R.drawable.card_ex_options_button_shape;

        public static final int btn_checkbox_checked_mtrl = com.fenrano.api.export.R.drawable.btn_checkbox_checked_mtrl;

        public static final int btn_checkbox_unchecked_mtrl = com.fenrano.api.export.R.drawable.btn_checkbox_unchecked_mtrl;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = com.fenrano.api.export.R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = com.fenrano.api.export.R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

        public static final int btn_radio_off_mtrl = com.fenrano.api.export.R.drawable.btn_radio_off_mtrl;

        public static final int btn_radio_off_to_on_mtrl_animation = com.fenrano.api.export.R.drawable.btn_radio_off_to_on_mtrl_animation;

        public static final int btn_radio_on_mtrl = com.fenrano.api.export.R.drawable.btn_radio_on_mtrl;

        public static final int btn_radio_on_to_off_mtrl_animation = com.fenrano.api.export.R.drawable.btn_radio_on_to_off_mtrl_animation;

        public static final int btn_orangeshape_selector = com.fenrano.api.export.R.drawable.btn_orangeshape_selector;

        public static final int checkbox_check_status = com.fenrano.api.export.R.drawable.checkbox_check_status;
    }

    public static final class id {

        public static final int minute_picker = com.fenrano.api.export.R.id.minute_picker;

        public static final int parent = com.fenrano.api.export.R.id.parent;

        public static final int percent = com.fenrano.api.export.R.id.percent;

        public static final int picker = com.fenrano.api.export.R.id.picker;

        public static final int picker_result = com.fenrano.api.export.R.id.picker_result;

        public static final int prefix_tv = com.fenrano.api.export.R.id.prefix_tv;

        public static final int progress_bar = com.fenrano.api.export.R.id.progress_bar;

        public static final int progress_circular = com.fenrano.api.export.R.id.progress_circular;

        public static final int progress_horizontal = com.fenrano.api.export.R.id.progress_horizontal;

        public static final int radio = com.fenrano.api.export.R.id.radio;

        public static final int right = com.fenrano.api.export.R.id.right;

        public static final int right_btn = com.fenrano.api.export.R.id.right_btn;

        public static final int right_icon = com.fenrano.api.export.R.id.right_icon;

        public static final int right_side = com.fenrano.api.export.R.id.right_side;

        public static final int route_chooser_fees_bubble_tv = com.fenrano.api.export.R.id.route_chooser_fees_bubble_tv;

        public static final int route_reason = com.fenrano.api.export.R.id.route_reason;

        public static final int rl_basic_list = com.fenrano.api.export.R.id.rl_basic_list;

        public static final int rl_basic_list_bottom_dialog = com.fenrano.api.export.R.id.rl_basic_list_bottom_dialog;

        public static final int rl_basic_list_loading = com.fenrano.api.export.R.id.rl_basic_list_loading;

        public static final int rl_container = com.fenrano.api.export.R.id.rl_container;

        public static final int rl_loading_container = com.fenrano.api.export.R.id.rl_loading_container;

        public static final int rl_loading_toast = com.fenrano.api.export.R.id.rl_loading_toast;

        public static final int rl_root = com.fenrano.api.export.R.id.rl_root;

        public static final int rl_text = com.fenrano.api.export.R.id.rl_text;

        public static final int rl_tips = com.fenrano.api.export.R.id.rl_tips;

        public static final int road_name = com.fenrano.api.export.R.id.road_name;

        public static final int screen = com.fenrano.api.export.R.id.screen;

        public static final int second = com.fenrano.api.export.R.id.second;

        public static final int select_dialog_listview = com.fenrano.api.export.R.id.select_dialog_listview;

        public static final int shortcut = com.fenrano.api.export.R.id.shortcut;

        public static final int showCustom = com.fenrano.api.export.R.id.showCustom;

        public static final int showHome = com.fenrano.api.export.R.id.showHome;

        public static final int showTitle = com.fenrano.api.export.R.id.showTitle;

        public static final int simple_picker = com.fenrano.api.export.R.id.simple_picker;

        public static final int spacer = com.fenrano.api.export.R.id.spacer;

        public static final int split_action_bar = com.fenrano.api.export.R.id.split_action_bar;

        public static final int spread = com.fenrano.api.export.R.id.spread;

        public static final int spread_inside = com.fenrano.api.export.R.id.spread_inside;

        public static final int src_atop = com.fenrano.api.export.R.id.src_atop;

        public static final int src_in = com.fenrano.api.export.R.id.src_in;

        public static final int src_over = com.fenrano.api.export.R.id.src_over;

        public static final int standard = com.fenrano.api.export.R.id.standard;

        public static final int start = com.fenrano.api.export.R.id.start;

        public static final int status_bar_latest_event_content = com.fenrano.api.export.R.id.status_bar_latest_event_content;

        public static final int sub_view = com.fenrano.api.export.R.id.sub_view;

        public static final int submenuarrow = com.fenrano.api.export.R.id.submenuarrow;

        public static final int submit_area = com.fenrano.api.export.R.id.submit_area;

        public static final int suffix_tv = com.fenrano.api.export.R.id.suffix_tv;

        public static final int tabMode = com.fenrano.api.export.R.id.tabMode;

        public static final int tag_accessibility_actions = com.fenrano.api.export.R.id.tag_accessibility_actions;

        public static final int tag_accessibility_clickable_spans = com.fenrano.api.export.R.id.tag_accessibility_clickable_spans;

        public static final int tag_accessibility_heading = com.fenrano.api.export.R.id.tag_accessibility_heading;

        public static final int tag_accessibility_pane_title = com.fenrano.api.export.R.id.tag_accessibility_pane_title;

        public static final int tag_screen_reader_focusable = com.fenrano.api.export.R.id.tag_screen_reader_focusable;

        public static final int tag_transition_group = com.fenrano.api.export.R.id.tag_transition_group;

        public static final int tag_unhandled_key_event_manager = com.fenrano.api.export.R.id.tag_unhandled_key_event_manager;

        public static final int tag_unhandled_key_listeners = com.fenrano.api.export.R.id.tag_unhandled_key_listeners;

        public static final int text = com.fenrano.api.export.R.id.text;

        public static final int text2 = com.fenrano.api.export.R.id.text2;

        public static final int textSpacerNoButtons = com.fenrano.api.export.R.id.textSpacerNoButtons;

        public static final int textSpacerNoTitle = com.fenrano.api.export.R.id.textSpacerNoTitle;

        public static final int text_checkbox_hint = com.fenrano.api.export.R.id.text_checkbox_hint;

        public static final int text_link_hint = com.fenrano.api.export.R.id.text_link_hint;

        public static final int text_message = com.fenrano.api.export.R.id.text_message;

        public static final int text_title = com.fenrano.api.export.R.id.text_title;

        public static final int third = com.fenrano.api.export.R.id.third;

        public static final int time = com.fenrano.api.export.R.id.time;

        public static final int time_picker = com.fenrano.api.export.R.id.time_picker;

        public static final int time_picker_bottom = com.fenrano.api.export.R.id.time_picker_bottom;

        public static final int time_picker_top = com.fenrano.api.export.R.id.time_picker_top;

        public static final int tips_count_down = com.fenrano.api.export.R.id.tips_count_down;

        public static final int title = com.fenrano.api.export.R.id.title;

        public static final int titleDividerNoCustom = com.fenrano.api.export.R.id.titleDividerNoCustom;

        public static final int title_bar = com.fenrano.api.export.R.id.title_bar;

        public static final int title_bar2 = com.fenrano.api.export.R.id.title_bar2;

        public static final int title_bar_layout_above = com.fenrano.api.export.R.id.title_bar_layout_above;

        public static final int title_template = com.fenrano.api.export.R.id.title_template;

        public static final int top = com.fenrano.api.export.R.id.top;

        public static final int topPanel = com.fenrano.api.export.R.id.topPanel;

        public static final int top_layout = com.fenrano.api.export.R.id.top_layout;

        public static final int tv_basic_list_confirm = com.fenrano.api.export.R.id.tv_basic_list_confirm;

        public static final int tv_basic_list_continue_wait = com.fenrano.api.export.R.id.tv_basic_list_continue_wait;

        public static final int tv_cancel = com.fenrano.api.export.R.id.tv_cancel;

        public static final int tv_confirm = com.fenrano.api.export.R.id.tv_confirm;

        public static final int tv_confirm2 = com.fenrano.api.export.R.id.tv_confirm2;

        public static final int tv_content = com.fenrano.api.export.R.id.tv_content;

        public static final int tv_dialog_confirm = com.fenrano.api.export.R.id.tv_dialog_confirm;

        public static final int tv_dialog_subtitle = com.fenrano.api.export.R.id.tv_dialog_subtitle;

        public static final int tv_dialog_title = com.fenrano.api.export.R.id.tv_dialog_title;

        public static final int tv_dialog_title_2 = com.fenrano.api.export.R.id.tv_dialog_title_2;

        public static final int tv_message = com.fenrano.api.export.R.id.tv_message;

        public static final int tv_min_content = com.fenrano.api.export.R.id.tv_min_content;

        public static final int tv_msg = com.fenrano.api.export.R.id.tv_msg;

        public static final int tv_tip = com.fenrano.api.export.R.id.tv_tip;

        public static final int tv_tips = com.fenrano.api.export.R.id.tv_tips;

        public static final int tv_tips_content_1_line = com.fenrano.api.export.R.id.tv_tips_content_1_line;

        public static final int tv_tips_content_2_line = com.fenrano.api.export.R.id.tv_tips_content_2_line;

        public static final int tv_tips_content_container = com.fenrano.api.export.R.id.tv_tips_content_container;

        public static final int tv_tips_content_more_line = com.fenrano.api.export.R.id.tv_tips_content_more_line;

        public static final int tv_title = com.fenrano.api.export.R.id.tv_title;

        public static final int txtViewContent = com.fenrano.api.export.R.id.txtViewContent;

        public static final int txtViewOnlyContent = com.fenrano.api.export.R.id.txtViewOnlyContent;

        public static final int txtViewTitle = com.fenrano.api.export.R.id.txtViewTitle;

        public static final int unchecked = com.fenrano.api.export.R.id.unchecked;

        public static final int uniform = com.fenrano.api.export.R.id.uniform;

        public static final int up = com.fenrano.api.export.R.id.up;

        public static final int useLogo = com.fenrano.api.export.R.id.useLogo;

        public static final int view_dialog_line = com.fenrano.api.export.R.id.view_dialog_line;

        public static final int view_line_down = com.fenrano.api.export.R.id.view_line_down;

        public static final int view_line_up = com.fenrano.api.export.R.id.view_line_up;

        public static final int wheel_first = com.fenrano.api.export.R.id.wheel_first;

        public static final int wheel_second = com.fenrano.api.export.R.id.wheel_second;

        public static final int wheel_simple = com.fenrano.api.export.R.id.wheel_simple;

        public static final int wheel_third = com.fenrano.api.export.R.id.wheel_third;

        public static final int withText = com.fenrano.api.export.R.id.withText;

        public static final int wrap = com.fenrano.api.export.R.id.wrap;

        public static final int none = com.fenrano.api.export.R.id.none;

        public static final int off = com.fenrano.api.export.R.id.off;

        public static final int on = com.fenrano.api.export.R.id.on;

        public static final int wrap_content = com.fenrano.api.export.R.id.wrap_content;

        public static final int notification_background = com.fenrano.api.export.R.id.notification_background;

        public static final int notification_main_column = com.fenrano.api.export.R.id.notification_main_column;

        public static final int notification_main_column_container = com.fenrano.api.export.R.id.notification_main_column_container;

        public static final int normal = com.fenrano.api.export.R.id.normal;

        public static final int reasonTextView = com.fenrano.api.export.R.id.reasonTextView;

        public static final int reasonLinear1 = com.fenrano.api.export.R.id.reasonLinear1;

        public static final int reasonLinear2 = com.fenrano.api.export.R.id.reasonLinear2;

        public static final int rightTop = com.fenrano.api.export.R.id.rightTop;

        public static final int scrollView = com.fenrano.api.export.R.id.scrollView;

        public static final int scrollIndicatorDown = com.fenrano.api.export.R.id.scrollIndicatorDown;

        public static final int scrollIndicatorUp = com.fenrano.api.export.R.id.scrollIndicatorUp;

        public static final int middle = com.fenrano.api.export.R.id.middle;

        public static final int pass = com.fenrano.api.export.R.id.pass;

        public static final int never = com.fenrano.api.export.R.id.never;

        public static final int packed = com.fenrano.api.export.R.id.packed;

        public static final int search_go_btn = com.fenrano.api.export.R.id.search_go_btn;

        public static final int search_edit_frame = com.fenrano.api.export.R.id.search_edit_frame;

        public static final int search_bar = com.fenrano.api.export.R.id.search_bar;

        public static final int search_mag_icon = com.fenrano.api.export.R.id.search_mag_icon;

        public static final int search_plate = com.fenrano.api.export.R.id.search_plate;

        public static final int search_button = com.fenrano.api.export.R.id.search_button;

        public static final int search_badge = com.fenrano.api.export.R.id.search_badge;

        public static final int search_close_btn = com.fenrano.api.export.R.id.search_close_btn;

        public static final int search_src_text = com.fenrano.api.export.R.id.search_src_text;

        public static final int search_voice_btn = com.fenrano.api.export.R.id.search_voice_btn;

        public static final int multiply = com.fenrano.api.export.R.id.multiply;

        public static final int parentPanel = com.fenrano.api.export.R.id.parentPanel;

        public static final int yes = com.fenrano.api.export.R.id.yes;
    }
}
