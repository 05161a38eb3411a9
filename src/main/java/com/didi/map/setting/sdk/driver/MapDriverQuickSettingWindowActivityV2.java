/*
 * Shows the driver's map quick-settings panel as a bottom sheet three quarters of the screen tall.
 * It has segmented controls for voice broadcast and day/night mode, two car-heading cards, and
 * on/off switches for auto navigation, traffic, guide line, light column and Mjo navigation.
 * onCreate first snapshots the current values from the inherited newMapSettingData and storage,
 * then registers a local receiver for automatic night changes, then runs each initDefault method
 * to set a widget's starting state and attach its click handler. Most handlers write the new value
 * back, send a local broadcast with action SettingDirectionReceiver and a setting_nav_tag naming
 * the item, and report an analytics event whose before value comes from the onCreate snapshot.
 * Skin colours switch between setDaySkin and setNightSkin, which also record curIsNight for the
 * receiver. A static weak reference lets closeMapQuickSettingWindowActivity finish the open panel
 * from elsewhere.
 */
package com.didi.map.setting.sdk.driver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.setting.sdk.MapSettingApollo;
import com.didi.map.setting.sdk.MapSettingLog;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.map.setting.sdk.MapSettingOmega;
import com.didi.map.setting.sdk.R;
import com.didi.map.setting.sdk.widget.SegmentedControlWidget.SegmentedControlItem;
import com.didi.map.setting.sdk.widget.SegmentedControlWidget.SegmentedControlViewV2;
import com.didi.map.setting.sdk.widget.carHeadDirectionWidget.CarDirectionView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *司机地图快捷设置页面,新快捷设置
 */
public class MapDriverQuickSettingWindowActivityV2 extends BaseDriverQuickSettingWindowActivity {
    /**
     * Log tag passed to MapSettingLog when a stored voice type is forced back to the detail type
     * in initDefaultNavVoice.
     */
    public static final String TAG = "MapDriverQuickSettingV2";
    /**
     * Root layout of the sheet; the day and night skin methods swap its background drawable.
     */
    public RelativeLayout mMapQuickSettingWindowContainer;
    public ImageView mQuickSettingCloseBtn;
    /**
     * Voice section labels; navVoiceTips is rewritten by setTTSTipText whenever the broadcast type
     * changes, and both labels are recoloured by each skin method.
     */
    public TextView navVoiceTitle;
    public TextView navVoiceTips;
    public TextView mCarHeadOrientTitle;
    /**
     * Two selectable heading cards; setCarHeadOrient keeps at most one of them selected, and each
     * card takes its own day/night flag instead of colours.
     */
    public CarDirectionView mFollowHeadView;
    public CarDirectionView mAlwaysNorthView;
    public TextView mDayNightModeTitle;
    /**
     * Segmented controls whose item lists are built in code; positions are zero-based, so the
     * day/night control maps position p to nightMode p + 1.
     */
    public SegmentedControlViewV2 mDayNightModeSwitch;
    public SegmentedControlViewV2 mNavVoiceSwitch;
    /**
     * Each switch row has a label, an ImageView whose selected state holds the on/off value, and a
     * divider line; the skin methods recolour all three per row. The recorder-location row has no
     * divider field here.
     */
    public TextView mFullNavOpenText;
    public TextView mRoadTrafficText;
    public TextView mShowRoadGuideLineText;
    public TextView mTrafficBreviaryText;
    public TextView mMjoNavText;
    public TextView mDDVoiceText;
    public TextView mRecorderLocationText;
    public ImageView mFullNavOpenImage;
    public ImageView mRoadTrafficImage;
    public ImageView mShowRoadGuideLineImage;
    public ImageView mTrafficBreviaryImage;
    public ImageView mMjoNavImage;
    public ImageView mDDVoiceImage;
    public ImageView mRecorderLocationImage;
    public View mFullNavOpenLine;
    public View mRoadTrafficLine;
    public View mShowRoadGuideLineLine;
    public View mTrafficBreviaryLine;
    public View mMjoNavLine;
    public View mDDVoiceLine;

    /**
     * Read once in onCreate, before initDefaultNavVoice runs; it decides whether the voice control
     * gets a fourth item and whether widget positions must be converted to broadcast types.
     */
    public boolean useVeryBriefTts;
    /**
     * True after setNightSkin and false after setDaySkin; the auto night receiver compares against
     * it so a skin is applied only when it actually changes.
     */
    public boolean curIsNight;
    /**
     * Set by registerSettingBroadcastReceiver in onCreate, unregistered and cleared in onDestroy;
     * null means there is nothing to unregister.
     */
    public BroadcastReceiver mReceiver = null;

    /**
     * Values snapshotted in onCreate before any click. Handlers report them as the before state,
     * so they stay at the values the panel opened with however many times a switch is toggled.
     */
    public int lastNightMode;
    public boolean lastDefaultOpen;
    public boolean lastGuideOpen;
    public boolean lastMjoNaviOpen;
    public boolean lastDdvoiceOpen;
    public boolean lastRecordLocationOpen;
    public boolean lastTrafficBreviary;

    /**
     * Static weak reference to the latest instance, set in initViews, so
     * closeMapQuickSettingWindowActivity can reach the panel without a static strong reference
     * keeping a destroyed activity in memory.
     */
    public static WeakReference<Activity> sActivityRef;

    /**
     * Heading values shared with newMapSettingData.viewModel and the inherited lastDirectionMode:
     * 1 is heading-up, 2 is north-up.
     */
    public static final int CAR_HEAD_ORIENT_FOLLOW_HEAD = 1; //车头朝上
    public static final int CAR_HEAD_ORIENT_ALWAYS_NORTH = 2;//正北朝上

    /**
     * Launches the panel, packing each argument as an extra under a fixed key, so the receiving
     * activity must read the same key names. An exception thrown by the launch is caught here and
     * not passed to the caller.
     */
    public static void startMapDriverQuickSettingWindowActivityV2(Context context, boolean isNight, String fromPage, boolean isFullscreen, boolean isHideNavigation, String entrance, String orderId, int orderStage) {
        try {
            Intent intent = new Intent(context, MapDriverQuickSettingWindowActivityV2.class);
            intent.putExtra("is_night", isNight);
            intent.putExtra("tag", fromPage);
            intent.putExtra("fullscreen", isFullscreen);
            intent.putExtra("isHideNavigation", isHideNavigation);
            intent.putExtra("entrance", entrance);
            intent.putExtra("order_id", orderId);
            intent.putExtra("order_stage", orderStage);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Finishes the panel held in sActivityRef if it is still alive, then clears the reference so a
     * second call does nothing; if the collector already cleared the weak reference, only the
     * static field is reset.
     */
    public static void closeMapQuickSettingWindowActivity() {
        if (sActivityRef != null) {
            Activity activity = sActivityRef.get();
            if (activity != null) {
                activity.finish();
            }
            sActivityRef = null;
        }
    }

    @Override
    public int getResLayout() {
        // Layout inflated for this panel; every id looked up in initViews and the initDefault
        // methods must exist in it.
        return R.layout.activity_map_driver_quick_setting_window_v2;
    }

    /**
     * Binds every view field from the layout. The skin and initDefault methods dereference these
     * fields without null checks, so the binding must be done before onCreate reaches
     * initDefaultSkin. Some lookups fill fields declared in the base class.
     */
    @Override
    public void initViews() {
        mMapQuickSettingWindowContainer = (RelativeLayout) findViewById(R.id.map_quick_setting_window_container);
        mQuickSettingCloseBtn = findViewById(R.id.map_quick_setting_window_close_img);
        navVoiceTitle = findViewById(R.id.map_quick_setting_text_navvoice_title);
        navVoiceTips = findViewById(R.id.map_setting_text_navvoice_tips);
        mCarHeadOrientTitle = findViewById(R.id.map_quick_setting_car_head_orient_text_title);
        mFollowHeadView = findViewById(R.id.map_quick_setting_car_orient_follow_head_guide);
        mAlwaysNorthView = findViewById(R.id.map_quick_setting_car_orient_always_north_guide);
        mDayNightModeTitle = findViewById(R.id.map_quick_setting_text_day_night_title);
        mDayNightModeSwitch = findViewById(R.id.map_quick_setting_icon_day_night);
        mNavVoiceSwitch = findViewById(R.id.map_quick_setting_icon_navvoice);
        mMapQuickSettingTextDirection = (TextView) findViewById(R.id.map_quick_setting_text_direction);
        mMapQuickSettingTextTraffic = (TextView) findViewById(R.id.map_quick_setting_text_traffic);
        mNavSettingText = (TextView) findViewById(R.id.map_quick_setting_nav_tv);
        mMapQuickSettingLinearContainer = (LinearLayout) findViewById(R.id.map_quick_setting_linear_container);
        mFullNavOpenText = findViewById(R.id.map_setting_nav_open_text);
        mRoadTrafficText = findViewById(R.id.map_setting_road_traffic_text);
        mShowRoadGuideLineText = findViewById(R.id.map_setting_show_road_guide_line_text);
        mTrafficBreviaryText = findViewById(R.id.map_setting_traffic_breviary_text);
        mMjoNavText = findViewById(R.id.map_setting_mjo_nav_text);
        mDDVoiceText = findViewById(R.id.map_setting_ddvoice_text);
        mRecorderLocationText = findViewById(R.id.map_setting_recorder_location_text);
        mFullNavOpenImage = findViewById(R.id.map_setting_open_navigation);
        mRoadTrafficImage = findViewById(R.id.map_setting_open_traffic);
        mShowRoadGuideLineImage = findViewById(R.id.map_setting_open_guide_line);
        mTrafficBreviaryImage = findViewById(R.id.map_setting_traffic_breviary);
        mMjoNavImage = findViewById(R.id.map_setting_mjo_nav);
        mDDVoiceImage = findViewById(R.id.map_setting_ddvoice);
        mRecorderLocationImage = findViewById(R.id.map_setting_recorder_location);
        mFullNavOpenLine = findViewById(R.id.map_setting_open_navigation_line);
        mRoadTrafficLine = findViewById(R.id.map_setting_open_traffic_line);
        mShowRoadGuideLineLine = findViewById(R.id.map_setting_open_guide_line_line);
        mTrafficBreviaryLine = findViewById(R.id.map_setting_traffic_breviary_line);
        mMjoNavLine = findViewById(R.id.map_setting_mjo_nav_line);
        mDDVoiceLine = findViewById(R.id.map_setting_ddvoice_line);

        // Closing goes through onBackPressed so the close image and the back key end the panel the
        // same way.
        mQuickSettingCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Puts both heading cards into their quick-setting presentation before any selection or
        // skin is applied to them.
        mFollowHeadView.setQuickSetting(true);
        mAlwaysNorthView.setQuickSetting(true);

        // The reference is taken as soon as views are bound; opening a newer instance overwrites
        // it, so the close helper only ever reaches the latest panel.
        sActivityRef = new WeakReference<Activity>(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Restarts the inherited timer task on every touch event before normal dispatch, so even
        // touches that no view consumes reset it.
        reStartTimerTask();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        // Unregisters the night receiver registered in onCreate; LocalBroadcastManager holds
        // registered receivers, so without this it would keep delivering to, and holding, the
        // destroyed activity.
        super.onDestroy();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initDefaultNavVoice, which builds its item list and position mapping
        // from this flag.
        useVeryBriefTts = MapSettingApollo.isUseVeryBriefTts();
        // isCheap chooses which auto-navigation flag the panel edits; initDefaultOpenNav and
        // reportDefaultOpenNavStatus make the same choice, so snapshot, switch and report all
        // refer to one field.
        lastDefaultOpen = isCheap() ? newMapSettingData.autoNav : newMapSettingData.tripAutoNav;
        lastNightMode = newMapSettingData.nightMode;
        lastGuideOpen = newMapSettingData.dstGuideLine;
        lastVoiceOpen = newMapSettingData.broadCast;
        // The broadcast type is read from storage rather than newMapSettingData, because the voice
        // control persists its choice there.
        lastTTSBroadcastType = mSettingStorage.getNavTTSBroadcastTypeWithId();

        lastTrafficOpen = newMapSettingData.traffic;
        lastTrafficBreviary = newMapSettingData.lightColumn;
        lastMjoNaviOpen = newMapSettingData.mjoNavi;
        lastDdvoiceOpen = newMapSettingData.voiceAssist;
        lastRecordLocationOpen = newMapSettingData.recordLocation;

        // Registered here, after the views are bound, because the receiver's skin calls touch
        // those view fields as soon as a broadcast arrives.
        registerSettingBroadcastReceiver();
        // The starting skin comes from the inherited isNight flag; after this only the day/night
        // control and the receiver change it.
        initDefaultSkin();
        initDefaultNavVoice();
        initDefaultDirection();
        // Runs after initDefaultSkin, so the control is built with the colours already applied by
        // the chosen skin.
        initDefaultDayNight();
        initDefaultOpenNav();
        initDefaultOpenTraffic();
        initDefaultOpenGuideLine();
        initDefaultTrafficBreviary();
        initDefaultMjoNav();
        initDefaultVoiceAssistNav();
        initDefaultRecordLocation();

        //设置弹出框的位置等相关属性
        Window win = getWindow();
        // Turns the window into a full-width sheet pinned to the bottom and three quarters of the
        // display height: on a 2400-pixel-high display, 2400 * 0.75 = 1800 pixels, with the int
        // cast dropping any fraction.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        DisplayMetrics disp = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(disp);
        lp.height = (int) (disp.heightPixels * 0.75);
        lp.alpha = 1.0f;//设置本身透明度
        // Dims the content behind the sheet to half; FLAG_DIM_BEHIND is what makes the dim amount
        // take effect, and setAttributes applies the edited layout params.
        win.setDimAmount(0.5f);//设置黑暗度
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setAttributes(lp);
    }

    /**
     * Applies night colours and drawables to every skinned view, then records curIsNight.
     * setDaySkin mirrors it view for view, so a view added to one method must be added to the
     * other, or it keeps the previous mode's look after a switch.
     */
    private void setNightSkin() {
        mMapQuickSettingWindowContainer.setBackground(getResources().getDrawable(R.drawable.map_quick_setting_night_bg));
        mQuickSettingCloseBtn.setImageDrawable(getResources().getDrawable(R.drawable.map_setting_close_btn_night_v2));
        navVoiceTitle.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_title_color_night));
        navVoiceTips.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_tips_color_night));
        mCarHeadOrientTitle.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_title_color_night));
        mDayNightModeTitle.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_title_color_night));

        mNavVoiceSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_night));
        mNavVoiceSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_night_v2));
        mNavVoiceSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_night));
        mNavVoiceSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_1));
        mNavVoiceSwitch.setSelectedItemBackgroundColor2(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_2));

        mFollowHeadView.setDayNightMode(true);
        mAlwaysNorthView.setDayNightMode(true);

        mDayNightModeSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_night));
        mDayNightModeSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_night_v2));
        mDayNightModeSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_night));
        mDayNightModeSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_1));
        mDayNightModeSwitch.setSelectedItemBackgroundColor2(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_2));
        mFullNavOpenText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_night));
        mRoadTrafficText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_night));
        mShowRoadGuideLineText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_night));
        mTrafficBreviaryText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_night));
        mMjoNavText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_night));
        mDDVoiceText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_night));
        mRecorderLocationText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_night));
        mFullNavOpenImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_night));
        mRoadTrafficImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_night));
        mShowRoadGuideLineImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_night));
        mTrafficBreviaryImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_night));
        mMjoNavImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_night));
        mDDVoiceImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_night));
        mRecorderLocationImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_night));
        mFullNavOpenLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_night));
        mRoadTrafficLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_night));
        mShowRoadGuideLineLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_night));
        mTrafficBreviaryLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_night));
        mMjoNavLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_night));
        mDDVoiceLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_night));
        curIsNight = true;
    }

    /**
     * Day counterpart of setNightSkin, setting the same views in the same order; the selected-item
     * background colours use the same two resources in both skins.
     */
    private void setDaySkin() {
        mMapQuickSettingWindowContainer.setBackground(getResources().getDrawable(R.drawable.map_quick_setting_day_bg));
        mQuickSettingCloseBtn.setImageDrawable(getResources().getDrawable(R.drawable.map_setting_close_btn_day_v2));
        navVoiceTitle.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_title_color_day));
        navVoiceTips.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_tips_color_day));
        mCarHeadOrientTitle.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_title_color_day));
        mDayNightModeTitle.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_title_color_day));

        mNavVoiceSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_day));
        mNavVoiceSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_day_v2));
        mNavVoiceSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_day));
        mNavVoiceSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_1));
        mNavVoiceSwitch.setSelectedItemBackgroundColor2(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_2));

        mFollowHeadView.setDayNightMode(false);
        mAlwaysNorthView.setDayNightMode(false);

        mDayNightModeSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_day));
        mDayNightModeSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_day_v2));
        mDayNightModeSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_day));
        mDayNightModeSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_1));
        mDayNightModeSwitch.setSelectedItemBackgroundColor2(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_2));
        mFullNavOpenText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_day));
        mRoadTrafficText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_day));
        mShowRoadGuideLineText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_day));
        mTrafficBreviaryText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_day));
        mMjoNavText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_day));
        mDDVoiceText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_day));
        mRecorderLocationText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_normal_selection_color_day));
        mFullNavOpenImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_day));
        mRoadTrafficImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_day));
        mShowRoadGuideLineImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_day));
        mTrafficBreviaryImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_day));
        mMjoNavImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_day));
        mDDVoiceImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_day));
        mRecorderLocationImage.setBackground(getResources().getDrawable(R.drawable.map_setting_on_off_selected_day));
        mFullNavOpenLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_day));
        mRoadTrafficLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_day));
        mShowRoadGuideLineLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_day));
        mTrafficBreviaryLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_day));
        mMjoNavLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_day));
        mDDVoiceLine.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_line_bg_day));
        curIsNight = false;
    }

    @Override
    public void initDefaultSkin() {
        // Picks exactly one of the two skin methods, so curIsNight is set before the receiver can
        // compare against it.
        if (isNight) {
            setNightSkin();
        } else {
            setDaySkin();
        }
    }

    /**
     * Maps a stored broadcast type to its tip text: 0 detail, 1 brief, 2 mute, 3 very brief. Any
     * other value falls back to the detail text, so an unknown stored type still shows a tip.
     */
    private void setTTSTipText(int ttsType) {
        switch (ttsType) {
            case 0:
                navVoiceTips.setText(getResources().getString(R.string.map_setting_nav_voice_detail));
                break;
            case 1:
                navVoiceTips.setText(getResources().getString(R.string.map_setting_nav_voice_brief));
                break;
            case 2:
                navVoiceTips.setText(getResources().getString(R.string.map_setting_nav_voice_mute));
                break;
            case 3:
                navVoiceTips.setText(getResources().getString(R.string.map_setting_nav_voice_very_brief));
                break;
            default:
                navVoiceTips.setText(getResources().getString(R.string.map_setting_nav_voice_detail));
                break;
        }
    }

    @Override
    public void initDefaultNavVoice() {
        // Declared final so the click listener can read its size to locate the mute item.
        final List<SegmentedControlItem> list = new ArrayList<>();
        list.add(new SegmentedControlItem("详细"));
        list.add(new SegmentedControlItem("简洁"));
        // The very-brief item is inserted third, before mute, so with it the control holds four
        // items and widget order no longer matches type numbers: position 2 is very brief while
        // type 2 is mute, which is why positions are converted with the transfer helpers.
        if (useVeryBriefTts) {
            list.add(new SegmentedControlItem("极简"));
        }
        list.add(new SegmentedControlItem("静音"));
        mNavVoiceSwitch.addItems(list);
        if (useVeryBriefTts) {
            // Converts the stored type to a position in the four-item layout before selecting it.
            int selectPos = transferToWidgetPosition(mSettingStorage.getNavTTSBroadcastTypeWithId());
            mNavVoiceSwitch.setSelectedItem(selectPos);
        } else {
            //设置的模式不在可选范围内，则重设为详细
            int type = mSettingStorage.getNavTTSBroadcastTypeWithId();
            // Type 3 has no item in the three-item layout, so it is reset to 0 and persisted. The
            // broadcast, marked from apolloBack, tells listeners about the forced change. Example:
            // a stored 3 with the flag off selects position 0 and shows the detail tip.
            if (type == 3) {
                type = 0;
                mSettingStorage.setNavTTSBroadcastTypeWithId(0);
                //通知广播
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "tts_broadcast_type");
                intent.putExtra("from", "apolloBack");
                MapSettingLog.log2sd(TAG, "apollo back: set TTS_TYPE_DETAIL");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);
            }

            // Without very brief, positions 0 to 2 equal types 0 to 2, so the type is used
            // directly as the position.
            mNavVoiceSwitch.setSelectedItem(type);
        }

        // On each selection: broadcast flag, stored type, tip text, analytics event, then a local
        // broadcast. The last position is always mute, position 3 of four or 2 of three, so
        // broadCast becomes false only there.
        mNavVoiceSwitch.setOnSegItemClickListener(new SegmentedControlViewV2.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem segmentedControlItem, int pos) {
                // 最后一项为静音
                newMapSettingData.broadCast = (pos != list.size() - 1);
                if (useVeryBriefTts) {
                    // Example with four items: tapping position 2 must store the very-brief type,
                    // not type 2 (mute), so the position is converted before storing.
                    int type = transferToTTSType(pos);
                    mSettingStorage.setNavTTSBroadcastTypeWithId(type);
                    setTTSTipText(type);
                } else {
                    // Three-item layout: position equals type, e.g. position 2 stores type 2 and
                    // shows the mute tip.
                    mSettingStorage.setNavTTSBroadcastTypeWithId(pos);
                    setTTSTipText(pos);
                }

                // The event carries the order context received at launch; an empty or null
                // entrance is reported as other.
                MapSettingOmega.OmgEventAdder add = MapSettingOmega
                        .add("map_nav_soundswitch_ck")
                        .add("order_id", orderId)
                        .add("type", getTTSType())
                        .add("entrance", TextUtils.isEmpty(entrance) ? "other" : entrance)
                        .add("times", System.currentTimeMillis())
                        .add("order_stage", orderStage)
                        .add("page", "set_forms");
                add.report();

                //通知广播
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                // The tag tts_broadcast_type with from quick marks a user change from this panel,
                // distinct from the apolloBack reset sent during initialisation.
                intent.putExtra("setting_nav_tag", "tts_broadcast_type");
                intent.putExtra("from", "quick");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);
            }
        });
        //设置提示
        setTTSTipText(mSettingStorage.getNavTTSBroadcastTypeWithId());
    }

    private void setCarHeadOrient(int orient) {
        // Selects one heading card and clears the other; values other than the two constants leave
        // both cards unchanged.
        if (orient == CAR_HEAD_ORIENT_FOLLOW_HEAD) {
            mFollowHeadView.setSelect(true);
            mAlwaysNorthView.setSelect(false);
        } else if (orient == CAR_HEAD_ORIENT_ALWAYS_NORTH) {
            mFollowHeadView.setSelect(false);
            mAlwaysNorthView.setSelect(true);
        }
    }

    @Override
    public void initDefaultDirection() {
        // The starting selection comes from the inherited lastDirectionMode; any value other than
        // 1 or 2 leaves neither card selected until the user taps one.
        if (lastDirectionMode == 1) {
            setCarHeadOrient(CAR_HEAD_ORIENT_FOLLOW_HEAD);
        } else if (lastDirectionMode == 2) {
            setCarHeadOrient(CAR_HEAD_ORIENT_ALWAYS_NORTH);
        }

        mFollowHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the mode that is already active returns early, so no duplicate broadcast
                // or analytics event is sent.
                if (newMapSettingData.viewModel == 1) {
                    return;
                }
                setCarHeadOrient(CAR_HEAD_ORIENT_FOLLOW_HEAD);

                // viewModel is written before the broadcast, so listeners that read
                // newMapSettingData on receipt see the new heading.
                newMapSettingData.viewModel = 1;

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "direction");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);

                // The previous value is reported as north-up, the only other mode, since the early
                // return rules out heading-up.
                MapSettingOmega.OmgEventAdder add = MapSettingOmega.add("com_mapSet_ctfx_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", getReportDirection(2))
                        .add("type_after", getReportDirection(newMapSettingData.viewModel))
                        .add("from_page", tag)
                        .add("page", "set_forms");
                add.report();
            }
        });
        mAlwaysNorthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newMapSettingData.viewModel == 2) {
                    return;
                }
                setCarHeadOrient(CAR_HEAD_ORIENT_ALWAYS_NORTH);
                newMapSettingData.viewModel = 2;

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "direction");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);

                // Mirror of the heading-up handler: heading-up is reported as the previous value,
                // and viewModel is set to 2 before the broadcast.
                MapSettingOmega.OmgEventAdder add = MapSettingOmega.add("com_mapSet_ctfx_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", getReportDirection(1))
                        .add("type_after", getReportDirection(newMapSettingData.viewModel))
                        .add("from_page", tag)
                        .add("page", "set_forms");
                add.report();
            }
        });
    }

    /**
     * Builds the three-item day/night control; nightMode values 1 (auto), 2 (day) and 3 (night)
     * correspond to positions 0, 1 and 2.
     */
    private void initDefaultDayNight() {
        final List<SegmentedControlItem> list = new ArrayList<>();
        list.add(new SegmentedControlItem("自动切换"));
        list.add(new SegmentedControlItem("始终日间"));
        list.add(new SegmentedControlItem("始终夜间"));

        mDayNightModeSwitch.addItems(list);
        // Captured once, so type_before in every report is the mode the panel opened with, not the
        // mode before the latest tap.
        final int curNightMode = newMapSettingData.nightMode;
        // Example: nightMode 3 selects position 2, the third item.
        mDayNightModeSwitch.setSelectedItem(curNightMode - 1);
        mDayNightModeSwitch.setOnSegItemClickListener(new SegmentedControlViewV2.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem segmentedControlItem, int pos) {
                // Position 1 forces the day skin and position 2 the night skin. Position 0,
                // automatic mode 1, leaves the current skin until the receiver reports the
                // automatic day or night state.
                newMapSettingData.nightMode = pos + 1;
                if (newMapSettingData.nightMode == 2) {
                    setDaySkin();
                } else if (newMapSettingData.nightMode == 3) {
                    setNightSkin();
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "night");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);

                MapSettingOmega.OmgEventAdder add = MapSettingOmega.add("com_mapSet_yjsz_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", getReportMightMode(curNightMode))
                        .add("type_after", getReportMightMode(newMapSettingData.nightMode))
                        .add("from_page", tag)
                        .add("page", "set_forms");
                add.report();
            }
        });
    }

    private void initDefaultOpenNav() {
        // The whole row is hidden when storage says not to show it, and in that case no listener
        // is attached.
        if (mSettingStorage.isShowOpenNav()) {
            // Looks up the same views already bound to mFullNavOpenImage and mFullNavOpenText.
            ImageView mNavButton = (ImageView) findViewById(R.id.map_setting_open_navigation);
            TextView mNavText = (TextView) findViewById(R.id.map_setting_nav_open_text);
            mNavButton.setSelected(isCheap() ? newMapSettingData.autoNav : newMapSettingData.tripAutoNav);
            mNavText.setText(getResources().getString(R.string.map_setting_navigation_on));
            mNavButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle, then read back: the view's selected state is the source of the new
                    // value written to the flag chosen by isCheap.
                    v.setSelected(!v.isSelected());
                    if (isCheap()) {
                        newMapSettingData.autoNav = v.isSelected();
                    } else {
                        newMapSettingData.tripAutoNav = v.isSelected();
                    }
                    // Unlike the other switches this one sends no local broadcast; the change
                    // lives in newMapSettingData and the manager flag set next.
                    reportDefaultOpenNavStatus();
                    // Called on every toggle, whether the switch is now on or off.
                    MapSettingManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).setFlagCloseAutoFullNavByUser();
                }
            });
        } else {
            findViewById(R.id.map_setting_item_open_navigation).setVisibility(View.GONE);
        }
    }

    private void reportDefaultOpenNavStatus() {
        // The event name depends on isCheap. Before and after are reported as strings, and state
        // is 0 when the flag is now on, 1 when off; before is the onCreate snapshot.
        MapSettingOmega.OmgEventAdder add = MapSettingOmega.
                add(isCheap() ? "com_mapSet_mrdh_ck" : "com_mapSet_mrsjdh_ck")
                .add("driver_id", getDriverID())
                .add("auto_nav_before", lastDefaultOpen ? "true" : "false")
                .add("auto_nav_after", (isCheap() ? newMapSettingData.autoNav : newMapSettingData.tripAutoNav) ? "true" : "false")
                .add("state", (isCheap() ? newMapSettingData.autoNav : newMapSettingData.tripAutoNav) ? 0 : 1)
                .add("from_page", tag)
                .add("page", "set_forms");
        add.report();
    }

    @Override
    public void initDefaultOpenTraffic() {
        // Traffic switch: same toggle, write, broadcast and report sequence, with broadcast tag
        // traffic and lastTrafficOpen from onCreate as the before value.
        ImageView mMapTraffic = (ImageView) findViewById(R.id.map_setting_open_traffic);
        mMapTraffic.setSelected(newMapSettingData.traffic);
        mMapTraffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                newMapSettingData.traffic = v.isSelected();

                Intent intent = new Intent();
                intent.putExtra("setting_nav_tag", "traffic");
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);

                MapSettingOmega.OmgEventAdder add = MapSettingOmega
                        .add("com_mapSet_lkkg_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", lastTrafficOpen ? "true" : "false")
                        .add("type_after", newMapSettingData.traffic ? "true" : "false")
                        .add("state", newMapSettingData.traffic ? 0 : 1)
                        .add("from_page", tag)
                        .add("page", "set_forms");
                add.report();
            }
        });
    }

    @Override
    public void startAllSettingActivity() {

    }

    private void initDefaultOpenGuideLine() {
        // Guide-line switch stored in newMapSettingData.dstGuideLine; its event also carries the
        // order id from launch.
        ImageView mMapGuideLineButton = (ImageView) findViewById(R.id.map_setting_open_guide_line);
        mMapGuideLineButton.setSelected(newMapSettingData.dstGuideLine);
        mMapGuideLineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                newMapSettingData.dstGuideLine = v.isSelected();

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "guide");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);

                MapSettingOmega.OmgEventAdder add = MapSettingOmega
                        .add("com_mapSet_zdydx_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", lastGuideOpen ? "true" : "false")
                        .add("type_after", newMapSettingData.dstGuideLine ? "true" : "false")
                        .add("state", newMapSettingData.dstGuideLine ? 0 : 1)
                        .add("from_page", tag)
                        .add("page", "set_forms")
                        .add("order_id", orderId);
                add.report();
            }

        });
    }

    private void initDefaultVoiceAssistNav() {
        // Hides the ddvoice row and its divider on every open, so the row's switch never gets a
        // starting state or listener here.
        findViewById(R.id.map_setting_ddvoice_layout).setVisibility(View.GONE);
        findViewById(R.id.map_setting_ddvoice_line).setVisibility(View.GONE);
    }

    private void initDefaultRecordLocation() {
        // Hides the recorder-location row on every open, along with the ddvoice divider.
        findViewById(R.id.map_setting_recorder_location_layout).setVisibility(View.GONE);
        findViewById(R.id.map_setting_ddvoice_line).setVisibility(View.GONE);
    }

    private void initDefaultTrafficBreviary() {
        // Light-column switch stored in newMapSettingData.lightColumn, broadcast with tag
        // traffic_breviary and reported with lastTrafficBreviary as the before value.
        ImageView imgButton = (ImageView) findViewById(R.id.map_setting_traffic_breviary);
        imgButton.setSelected(newMapSettingData.lightColumn);
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                newMapSettingData.lightColumn = v.isSelected();

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "traffic_breviary");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);

                MapSettingOmega.OmgEventAdder add = MapSettingOmega
                        .add("com_mapSet_gzt_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", lastTrafficBreviary ? "true" : "false")
                        .add("type_after", newMapSettingData.lightColumn ? "true" : "false")
                        .add("state", newMapSettingData.lightColumn ? 0 : 1)
                        .add("from_page", tag)
                        .add("page", "set_forms")
                        .add("order_id", orderId);
                add.report();
            }
        });
    }

    private void initDefaultMjoNav() {
        // Shown only when MapSettingApollo.getAllowMjoApollo returns true; otherwise the row and
        // its divider are hidden and no listener is attached.
        if (MapSettingApollo.getAllowMjoApollo()) {
            ImageView imgButton = findViewById(R.id.map_setting_mjo_nav);
            imgButton.setSelected(newMapSettingData.mjoNavi);
            imgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    newMapSettingData.mjoNavi = v.isSelected();

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SettingDirectionReceiver");
                    intent.putExtra("setting_nav_tag", "mjonav");
                    LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivityV2.this).sendBroadcast(intent);

                    MapSettingOmega.OmgEventAdder add = MapSettingOmega
                            .add("map_mapset_mjonavi_ck")
                            .add("driver_id", getDriverID())
                            .add("type_before", lastMjoNaviOpen ? "true" : "false")
                            .add("type_after", newMapSettingData.mjoNavi ? "true" : "false")
                            .add("state", newMapSettingData.mjoNavi ? 0 : 1)
                            .add("from_page", tag)
                            .add("page", "set_forms")
                            .add("order_id", orderId);
                    add.report();
                }
            });
        } else {
            findViewById(R.id.map_setting_mjo_nav_layout).setVisibility(View.GONE);
            findViewById(R.id.map_setting_mjo_nav_line).setVisibility(View.GONE);
        }
    }

    private void registerSettingBroadcastReceiver() {
        // Listens for SettingNightAutoReceiver broadcasts, whose boolean extra says whether
        // automatic mode is currently night; a missing extra counts as day.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Guards against a null intent or action before comparing the action string.
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                if (intent.getAction()
                        .equalsIgnoreCase("android.intent.action.SettingNightAutoReceiver")) {
                    boolean curIsNightMode = intent.getBooleanExtra("setting_night_auto_tag", false);

                    // Ignored unless the mode is automatic (1): when day or night is forced by the
                    // control, the forced skin must stay.
                    if (newMapSettingData.nightMode == 1) {
                        // 日夜模式自动切换时，皮肤与当前不一致才更新
                        if (!curIsNightMode && curIsNight) {
                            // Example: curIsNight is true and the extra is false, so the day skin
                            // is applied; when extra and curIsNight agree, nothing is redrawn.
                            setDaySkin();
                        } else if (curIsNightMode && !curIsNight) {
                            setNightSkin();
                        }
                    }
                }
            }
        };
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app's
        // process reach the receiver.
        IntentFilter filter = new IntentFilter("android.intent.action.SettingNightAutoReceiver");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }
}
