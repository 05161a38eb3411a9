/*
 * Shows a driver map quick-settings sheet with three segmented switches (map direction, navigation
 * voice and traffic), a close link and an entry to the full settings screen. onCreate applies the
 * day or night skin, builds each switch from the shared setting data and storage, and then pins
 * the window to the bottom of the screen. initViews must already have run, because it fills in the
 * text views and layouts those steps read. Each switch click updates the shared setting state,
 * reports an analytics event, sends a local broadcast with action
 * "android.intent.action.SettingDirectionReceiver" whose "setting_nav_tag" extra names the changed
 * setting, and finishes the activity.
 */
package com.didi.map.setting.sdk.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.setting.sdk.MapSettingApollo;
import com.didi.map.setting.sdk.MapSettingLog;
import com.didi.map.setting.sdk.MapSettingNavigationActivityV2;
import com.didi.map.setting.sdk.MapSettingOmega;
import com.didi.map.setting.sdk.R;
import com.didi.map.setting.sdk.widget.SegmentedControlWidget.SegmentedControlItem;
import com.didi.map.setting.sdk.widget.SegmentedControlWidget.SegmentedControlView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the base quick-setting window with concrete layout, skinning and switch behaviour; state
 * such as isNight, newMapSettingData, mSettingStorage, entrance, orderId and orderStage is
 * inherited and read here without being assigned.
 */
public class MapDriverQuickSettingWindowActivity extends BaseDriverQuickSettingWindowActivity {
    public static final String TAG = "MapDriverQuickSettingWA";
    public View mNavSettingLayout;
    public SegmentedControlView mTextDirectionSwitch;
    public SegmentedControlView mTextNavVoiceSwitch;
    public SegmentedControlView mTextTrafficSwitch;
    /**
     * Weak so that this static field does not keep a finished sheet alive; initViews sets it and
     * closeMapQuickSettingWindowActivity clears it.
     */
    public static WeakReference<Activity> sActivityRef;

    /**
     * Read once in onCreate before initDefaultNavVoice runs, and it decides whether the voice
     * switch has three items or four and how positions map to stored voice types.
     */
    public boolean useVeryBriefTts;

    /**
     * Lets code outside the activity dismiss whichever sheet last ran initViews; it does nothing
     * when no sheet is registered or the referent has already been collected.
     */
    public static void closeMapQuickSettingWindowActivity() {
        if (sActivityRef != null) {
            Activity mapQuickSettingWindowActivity = sActivityRef.get();
            if (mapQuickSettingWindowActivity != null) {
                mapQuickSettingWindowActivity.finish();
            }
            // Cleared even when the activity was already gone, so a second call is a no-op rather
            // than finishing a stale instance.
            sActivityRef = null;
        }
    }

    /**
     * Packs the launch options into intent extras under fixed keys; any exception while building
     * or starting the intent is caught and dropped, so a failed launch leaves no trace.
     */
    public static void startMapDriverQuickSettingWindowActivity(FragmentActivity fragmentActivity, boolean isNight, String tag, boolean fullscreen, boolean isHideNavigation, String entrance, String orderId, int orderStage) {
        try {
            Intent intent = new Intent(fragmentActivity, MapDriverQuickSettingWindowActivity.class);
            intent.putExtra("is_night", isNight);
            intent.putExtra("tag", tag);
            intent.putExtra("fullscreen", fullscreen);
            intent.putExtra("isHideNavigation", isHideNavigation);
            intent.putExtra("entrance", entrance);
            intent.putExtra("order_id", orderId);
            intent.putExtra("order_stage", orderStage);
            fragmentActivity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public int getResLayout() {
        return R.layout.activity_map_driver_quick_setting_window;
    }

    @Override
    public void initDefaultDirection() {
        // Relies on mMapQuickSettingTextDirection having been assigned in initViews, since both
        // skin branches below set its colour.
        this.mTextDirectionSwitch = (SegmentedControlView) findViewById(R.id.map_quick_setting_icon_direction);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SegmentedControlItem("跟随车头"));
        arrayList.add(new SegmentedControlItem("始终向北"));
        this.mTextDirectionSwitch.addItems(arrayList);
        if (this.isNight) {
            this.mTextDirectionSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_night));
            this.mTextDirectionSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_night));
            this.mTextDirectionSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_night));
            this.mTextDirectionSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_night));
            this.mMapQuickSettingTextDirection.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_tip_text_color_night));
        } else {
            this.mTextDirectionSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_day));
            this.mTextDirectionSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_day));
            this.mTextDirectionSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_day));
            this.mTextDirectionSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day));
            this.mMapQuickSettingTextDirection.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_tip_text_color_day));
        }
        // Stored mode 1 selects the first item; any other value, including 2, selects the second.
        this.mTextDirectionSwitch.setSelectedItem(this.newMapSettingData.viewModel == 1 ? 0 : 1);
        this.mTextDirectionSwitch.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem segmentedControlItem, int nowPos) {
                // Flips the mode between 1 and 2 instead of reading nowPos, and any value other
                // than 1 becomes 1; for example, stored 2 becomes 1 and stored 1 becomes 2.
                if (MapDriverQuickSettingWindowActivity.this.newMapSettingData.viewModel == 1) {
                    MapDriverQuickSettingWindowActivity.this.newMapSettingData.viewModel = 2;
                } else {
                    MapDriverQuickSettingWindowActivity.this.newMapSettingData.viewModel = 1;
                }
                // The before value comes from lastDirectionMode, not from the mode just replaced,
                // so both values are converted by getReportDirection for the report.
                MapSettingOmega.add("com_mapSet_ctfx_ck").add("driver_id", MapDriverQuickSettingWindowActivity.this.getDriverID()).add("type_before", MapDriverQuickSettingWindowActivity.this.getReportDirection(MapDriverQuickSettingWindowActivity.this.lastDirectionMode)).add("type_after", MapDriverQuickSettingWindowActivity.this.getReportDirection(MapDriverQuickSettingWindowActivity.this.newMapSettingData.viewModel)).add("from_page", MapDriverQuickSettingWindowActivity.this.tag).report();
                Intent intent = new Intent();
                // The receiver tells the changed setting apart by the "setting_nav_tag" extra;
                // here "direction".
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "direction");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivity.this).sendBroadcast(intent);
                MapDriverQuickSettingWindowActivity.this.finish();
            }
        });
    }

    @Override
    public void initDefaultNavVoice() {
        // The mute item is always added last, so its index is textList.size() - 1: 2 with three
        // items, 3 with four.
        mTextNavVoiceSwitch = (SegmentedControlView) findViewById(R.id.map_quick_setting_icon_navvoice);
        List<SegmentedControlItem> textList = new ArrayList<>();
        textList.add(new SegmentedControlItem("详细"));
        textList.add(new SegmentedControlItem("简洁"));
        if (useVeryBriefTts){
            textList.add(new SegmentedControlItem("极简"));
        }
        textList.add(new SegmentedControlItem("静音"));

        mTextNavVoiceSwitch.addItems(textList);
        if (isNight) {
            mTextNavVoiceSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_night));
            mTextNavVoiceSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_night));
            mTextNavVoiceSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_night));
            mTextNavVoiceSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_night));
            mMapQuickSettingTextNavVoice.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_tip_text_color_night));

        } else {
            mTextNavVoiceSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_day));
            mTextNavVoiceSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_day));
            mTextNavVoiceSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_day));
            mTextNavVoiceSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day));
            mMapQuickSettingTextNavVoice.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_tip_text_color_day));
        }
        if (useVeryBriefTts){
            // With the extra item present, the stored voice type and the widget index can differ,
            // so transferToWidgetPosition converts between them before selecting.
            int id = transferToWidgetPosition(mSettingStorage.getNavTTSBroadcastTypeWithId());
            mTextNavVoiceSwitch.setSelectedItem(id);
        } else {
            int mNavTTSBroadcastType = mSettingStorage.getNavTTSBroadcastTypeWithId();
            // When the extra item is switched off, a stored type of 3 has no matching item in the
            // three-item list. It is reset to 0 and saved, and receivers are told through a
            // broadcast marked "apolloBack" so they can tell it apart from a user choice.
            if (mNavTTSBroadcastType == 3) {
                //apollo回滚，如果用户当前定的极简(TTS_TYPE_CONCISE_ONLY_VERY)，则切换到详细模式(TTS_TYPE_DETAIL)
                mNavTTSBroadcastType = 0;
                mSettingStorage.setNavTTSBroadcastTypeWithId(mNavTTSBroadcastType);

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "tts_broadcast_type");
                //跟用户设置做区分
                intent.putExtra("from", "apolloBack");
                MapSettingLog.log2sd(TAG, "apollo back: set TTS_TYPE_DETAIL");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivity.this).sendBroadcast(intent);
            }
            // Without the extra item the stored type is used directly as the index; for example,
            // stored 2 selects index 2, the last of three items, which is mute.
            mTextNavVoiceSwitch.setSelectedItem(mNavTTSBroadcastType);
        }

        mTextNavVoiceSwitch.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem segmentedControlItem, int nowPos) {
                // Voice broadcast is off only when the last (mute) item is tapped; with four
                // items, nowPos 3 gives false and nowPos 2 gives true.
                MapDriverQuickSettingWindowActivity.this.newMapSettingData.broadCast = nowPos != textList.size() - 1;
                // Mirrors the read path above: with the extra item the position is converted back
                // by transferToTTSType, and otherwise the position is stored as the type.
                if (useVeryBriefTts){
                    int ttsType = transferToTTSType(nowPos);
                    mSettingStorage.setNavTTSBroadcastTypeWithId(ttsType);
                }else{
                    mSettingStorage.setNavTTSBroadcastTypeWithId(nowPos);
                }
                // An empty or null entrance is reported as "other"; the timestamp is the click
                // time in epoch milliseconds.
                MapSettingOmega.add("map_nav_soundswitch_ck")
                        .add("order_id", orderId)
                        .add("type", getTTSType())
                        .add("entrance", TextUtils.isEmpty(entrance) ? "other" : entrance)
                        .add("times", System.currentTimeMillis())
                        .add("order_stage", orderStage).report();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "tts_broadcast_type");
                // "quick" marks this as a user choice made in this sheet, as opposed to the
                // "apolloBack" reset in the setup above.
                intent.putExtra("from", "quick");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivity.this).sendBroadcast(intent);
                MapDriverQuickSettingWindowActivity.this.finish();
            }
        });
    }

    @Override
    public void initDefaultOpenTraffic() {
        this.mTextTrafficSwitch = (SegmentedControlView) findViewById(R.id.map_quick_setting_icon_traffic);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SegmentedControlItem("打开"));
        arrayList.add(new SegmentedControlItem("关闭"));
        this.mTextTrafficSwitch.addItems(arrayList);
        if (this.isNight) {
            this.mTextTrafficSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_night));
            this.mTextTrafficSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_night));
            this.mTextTrafficSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_night));
            this.mTextTrafficSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_night));
            this.mMapQuickSettingTextTraffic.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_tip_text_color_night));
        } else {
            this.mTextTrafficSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_day));
            this.mTextTrafficSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_day));
            this.mTextTrafficSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_day));
            this.mTextTrafficSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day));
            this.mMapQuickSettingTextTraffic.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_tip_text_color_day));
        }
        // Traffic on selects the first item, off selects the second.
        this.mTextTrafficSwitch.setSelectedItem(!this.newMapSettingData.traffic ? 1 : 0);
        this.mTextTrafficSwitch.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem segmentedControlItem, int nowPos) {
                // Only index 0 turns traffic on, matching the selection rule used when the switch
                // was set up.
                MapDriverQuickSettingWindowActivity.this.newMapSettingData.traffic = nowPos == 0;
                // The before value is lastTrafficOpen and the after value is the new flag, both
                // sent as the strings "true" or "false".
                MapSettingOmega.add("com_mapSet_lkkg_ck").add("driver_id", MapDriverQuickSettingWindowActivity.this.getDriverID()).add("type_before", MapDriverQuickSettingWindowActivity.this.lastTrafficOpen ? "true" : "false").add("type_after", MapDriverQuickSettingWindowActivity.this.newMapSettingData.traffic ? "true" : "false").add("from_page", MapDriverQuickSettingWindowActivity.this.tag).report();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "traffic");
                LocalBroadcastManager.getInstance(MapDriverQuickSettingWindowActivity.this).sendBroadcast(intent);
                MapDriverQuickSettingWindowActivity.this.finish();
            }
        });
    }

    @Override
    public void initDefaultSkin() {
        // Reads mMapQuickSettingLinearContainer and mNavSettingText, so initViews must have
        // assigned them before this runs.
        TextView textView = (TextView) findViewById(R.id.map_quick_setting_window_close_text);
        View findViewById = findViewById(R.id.map_quick_setting_window_line);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (this.isNight) {
            textView.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_window_close_text_night));
            this.mMapQuickSettingLinearContainer.setBackgroundResource(R.drawable.map_quick_setting_window_bg_night);
            findViewById.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_window_line_night));
            this.mNavSettingText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_bottom_text_color_night));
            Drawable drawable = getResources().getDrawable(R.drawable.map_quick_setting_nav_all_arrow_night);
            // setCompoundDrawables draws using the bounds already on the drawable, so they are set
            // to its minimum size first; without them the arrow would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.mNavSettingText.setCompoundDrawables(null, null, drawable, null);
            // The night theme dims the content behind the sheet less (0.4) than the day theme does
            // (0.5).
            attributes.dimAmount = 0.4f;
        } else {
            textView.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_window_close_text_day));
            this.mMapQuickSettingLinearContainer.setBackgroundResource(R.drawable.map_quick_setting_window_bg_day);
            findViewById.setBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_window_line_day));
            this.mNavSettingText.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_bottom_text_color_day));
            Drawable drawable2 = getResources().getDrawable(R.drawable.map_quick_setting_nav_all_arrow_day);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            this.mNavSettingText.setCompoundDrawables(null, null, drawable2, null);
            attributes.dimAmount = 0.5f;
        }
        // The attributes object is changed locally, so it must be written back for the new dim
        // amount to take effect.
        window.setAttributes(attributes);
    }

    @Override
    public void initViews() {
        this.mMapQuickSettingTextDirection = (TextView) findViewById(R.id.map_quick_setting_text_direction);
        this.mMapQuickSettingTextNavVoice = (TextView) findViewById(R.id.map_quick_setting_text_navvoice);
        this.mMapQuickSettingTextTraffic = (TextView) findViewById(R.id.map_quick_setting_text_traffic);
        this.mNavSettingLayout = findViewById(R.id.map_quick_setting_nav_all);
        this.mNavSettingText = (TextView) findViewById(R.id.map_quick_setting_nav_tv);
        this.mMapQuickSettingLinearContainer = (LinearLayout) findViewById(R.id.map_quick_setting_bottom_view);
        // These three switches are looked up again in their initDefault methods, so both
        // assignments point at the same views.
        this.mTextDirectionSwitch = (SegmentedControlView) findViewById(R.id.map_quick_setting_icon_direction);
        this.mTextNavVoiceSwitch = (SegmentedControlView) findViewById(R.id.map_quick_setting_icon_navvoice);
        this.mTextTrafficSwitch = (SegmentedControlView) findViewById(R.id.map_quick_setting_icon_traffic);
        // The close text goes through onBackPressed rather than finish, so any back handling is
        // applied to it as well.
        findViewById(R.id.map_quick_setting_window_close_text).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MapDriverQuickSettingWindowActivity.this.onBackPressed();
            }
        });
        // Registers this instance so that closeMapQuickSettingWindowActivity can finish it later.
        sActivityRef = new WeakReference<>(this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Must come before initDefaultNavVoice, which reads this flag to build its item list and
        // map stored types.
        useVeryBriefTts = MapSettingApollo.isUseVeryBriefTts();
        // Skin comes first, then each switch; each switch method sets its own label colour from
        // isNight in the same way.
        initDefaultSkin();
        initDefaultOpenTraffic();
        initDefaultNavVoice();
        initDefaultDirection();
        // mNavSettingLayout is assigned in initViews, so that method must have run before this
        // line or the call below fails on null.
        this.mNavSettingLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The flag is set before onBackPressed so that it is already true during that
                // call; the full settings screen is started after it.
                MapDriverQuickSettingWindowActivity.this.gotoAllSettings = true;
                MapDriverQuickSettingWindowActivity.this.onBackPressed();
                MapDriverQuickSettingWindowActivity.this.startAllSettingActivity();
                // Must follow the startActivity inside startAllSettingActivity to replace that
                // transition: the new screen slides in from the right while this one fades out.
                MapDriverQuickSettingWindowActivity.this.overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window sits at the bottom as a full-width sheet sized to its content.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full opacity for the sheet itself, apart from the dim applied behind it in
        // initDefaultSkin.
        attributes.alpha = 1.0f;
        window.setAttributes(attributes);
    }

    @Override
    public void startAllSettingActivity() {
        String entranceStr;
        // Maps the quick-sheet entrance to the entrance value for the full settings screen:
        // "nav_kuaijie" becomes "nav_shezhi", "hotMap_kuaijie" becomes "hotMap", and anything
        // else, including null, becomes "other".
        if (TextUtils.equals(this.entrance, "nav_kuaijie")) {
            entranceStr = "nav_shezhi";
        } else if (TextUtils.equals(this.entrance, "hotMap_kuaijie")) {
            entranceStr = "hotMap";
        } else {
            entranceStr = "other";
        }
        // The order id and stage passed at launch are forwarded unchanged.
        MapSettingNavigationActivityV2.startMapSettingActivityV2(this, entranceStr, this.orderId, this.orderStage);
    }
}
