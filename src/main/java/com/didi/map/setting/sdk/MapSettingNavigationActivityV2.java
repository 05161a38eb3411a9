/*
 * Runs a navigation settings screen. onCreate reads the launch extras, copies the current values
 * from newMapSettingData and mSettingStorage into the last* fields, and then wires each control.
 * Each control handler changes the shared newMapSettingData, or the storage for the voice type. It
 * then posts a local broadcast with action "android.intent.action.SettingDirectionReceiver" and a
 * "setting_nav_tag" extra naming the changed setting, and reports an event through
 * MapSettingOmega. The init methods depend on the views that initViews assigns, so initViews must
 * run first. On destroy, driver clients report the voice type again if it differs from the value
 * saved at creation.
 */
package com.didi.map.setting.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.sdk.fullscreen.FullscreenUtils;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.spi.XOrderApolloSPI;
import com.didi.map.setting.sdk.widget.SegmentedControlWidget.SegmentedControlItem;
import com.didi.map.setting.sdk.widget.SegmentedControlWidget.SegmentedControlViewV2;
import com.didi.map.setting.sdk.widget.carHeadDirectionWidget.CarDirectionView;

import java.util.ArrayList;
import java.util.List;

public class MapSettingNavigationActivityV2 extends MapSettingBaseActivity {
    public static final String TAG = "MapSettingNavigationActivity-V2";
    /**
     * These values match newMapSettingData.viewModel, which is 1 for follow-head and 2 for
     * always-north, so setCarHeadOrient can take the stored mode directly.
     */
    public static final int CAR_HEAD_ORIENT_FOLLOW_HEAD = 1;
    public static final int CAR_HEAD_ORIENT_ALWAYS_NORTH = 2;

    public ImageView mSettingBackBtn;

    public TextView navVoiceTips;

    public CarDirectionView mFollowHeadView;

    public CarDirectionView mAlwaysNorthView;

    public SegmentedControlViewV2 mDayNightModeSwitch;

    public SegmentedControlViewV2 mNavVoiceSwitch;
    /**
     * orderId, entrance and orderStage come only from the launch intent and are used only as event
     * report fields. The first two stay null and orderStage becomes -1 when the launcher did not
     * supply them.
     */
    public String orderId;
    public String tag;
    public String entrance;
    public int orderStage;
    /**
     * Set in onCreate before initDefaultNavTTSBroadcastType. It decides whether the voice switch
     * has three or four items and whether widget positions need translating to stored types.
     */
    public boolean useVeryBriefTts;

    /**
     * Filled in onCreate before any handler can change newMapSettingData. The shown code reads
     * lastDefaultOpen as the before value of the auto-nav report, lastDirectionMode to preselect a
     * direction view, and lastTTSBroadcastType in onDestroy.
     */
    public boolean lastDefaultOpen;
    public int lastDirectionMode;
    public int lastNightMode;
    public boolean lastGuideOpen;
    public boolean lastVoiceOpen;
    public boolean lastTrafficOpen;
    public boolean lastTrafficBreviary;
    public boolean lastMjoNaviOpen;
    public boolean lastDdvoiceOpen;
    public boolean lastRecordLocationOpen;
    public int lastTTSBroadcastType;

    public final List<ItemData> directionDataList = new ArrayList<>();

    public class ItemData {
        public String title;
        public int value;
        public int type;

        private ItemData() {}
    }

    private ItemData getItemData(int titleRes, int value, int type) {
        ItemData itemData = new ItemData();
        itemData.title = getResources().getString(titleRes);
        itemData.value = value;
        itemData.type = type;
        return itemData;
    }

    /**
     * Reads the stored type at call time, so in the click handler it reflects the value just
     * written. Stored types 0 to 3 each map to a fixed report code, and any other value yields the
     * empty string.
     */
    private String getTTSType() {
        switch (mSettingStorage.getNavTTSBroadcastTypeWithId()) {
            case 0:
                return "XX";
            case 1:
                return "JJ";
            case 2:
                return "JY";
            case 3:
                return "JJJ";
            default:
                return "";
        }
    }

    /**
     * Must run before every other init method, because they dereference the views assigned here.
     */
    private void initViews() {
        mSettingBackBtn = findViewById(R.id.map_setting_title_back);
        navVoiceTips = findViewById(R.id.map_setting_text_navvoice_tips);
        mFollowHeadView = findViewById(R.id.map_setting_car_orient_follow_head_guide);
        mAlwaysNorthView = findViewById(R.id.map_setting_car_orient_always_north_guide);
        mDayNightModeSwitch = findViewById(R.id.map_setting_icon_day_night);
        mNavVoiceSwitch = findViewById(R.id.map_setting_icon_navvoice);

        mSettingBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the window-shown flag before finishing, the same as onBackPressed and
                // onDestroy do, so leaving by either route resets it.
                setWindowShow(false);
                finish();
            }
        });
        mFollowHeadView.setQuickSetting(false);
        mAlwaysNorthView.setQuickSetting(false);
    }

    /**
     * Builds the voice switch, preselects the stored type and keeps storage and the tip text in
     * step with taps. Stored types are 0 detailed, 1 brief, 2 mute and 3 very brief, as
     * setTTSTipText shows. Widget positions equal these types only in the three-item layout.
     */
    private void initDefaultNavTTSBroadcastType() {
        final List<SegmentedControlItem> items = new ArrayList<>();
        items.add(new SegmentedControlItem("详细"));
        items.add(new SegmentedControlItem("简洁"));
        // The very brief item goes before mute, so mute is always the last item. The broadCast
        // rule below relies on that.
        if (useVeryBriefTts) {
            items.add(new SegmentedControlItem("极简"));
        }
        items.add(new SegmentedControlItem("静音"));
        mNavVoiceSwitch.addItems(items);
        mNavVoiceSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_day));
        mNavVoiceSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_day_v2));
        mNavVoiceSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_day));
        mNavVoiceSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day));
        mNavVoiceSwitch.setSelectedItemBackgroundColor2(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_2));
        if (useVeryBriefTts) {
            // In the four-item layout, stored type 2 (mute) sits at position 3 and type 3 (very
            // brief) at position 2. A stored 3, for example, selects position 2.
            int position = transferToWidgetPosition(mSettingStorage.getNavTTSBroadcastTypeWithId());
            mNavVoiceSwitch.setSelectedItem(position);
        } else {
            int id = mSettingStorage.getNavTTSBroadcastTypeWithId();
            // The three-item layout has no very brief item, so a stored 3 is rewritten to detailed
            // (0) in storage. The change is broadcast with "from" set to "apolloBack", so
            // receivers can tell it from a user tap.
            if (id == 3) {
                id = 0;
                mSettingStorage.setNavTTSBroadcastTypeWithId(0);

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "tts_broadcast_type");
                intent.putExtra("from", "apolloBack");
                MapSettingLog.log2sd(TAG, "apollo back: set TTS_TYPE_DETAIL");

                // 音播类型Tab
                LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this)
                        .sendBroadcast(intent);
            }
            // Here the id is already within 0 to 2, which equals the widget position in the
            // three-item layout.
            mNavVoiceSwitch.setSelectedItem(id);
        }
        mNavVoiceSwitch.setOnSegItemClickListener(new SegmentedControlViewV2.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem item, int position) {
                // Because mute is always last, only the last position turns voice broadcast off.
                // With four items, for example, position 3 gives false and positions 0 to 2 give
                // true.
                newMapSettingData.broadCast = (position != items.size() - 1);
                if (useVeryBriefTts) {
                    // Position 2 is stored as type 3 and position 3 as type 2, so the tip text and
                    // storage always use stored types, not positions.
                    final int ttsType = transferToTTSType(position);
                    mSettingStorage.setNavTTSBroadcastTypeWithId(ttsType);
                    setTTSTipText(ttsType);
                } else {
                    mSettingStorage.setNavTTSBroadcastTypeWithId(position);
                    setTTSTipText(position);
                }

                // Reported after the write, so getTTSType reports the newly chosen type.
                MapSettingOmega.add("map_nav_soundswitch_ck")
                        .add("order_id", orderId)
                        .add("type", getTTSType())
                        .add("entrance", (TextUtils.isEmpty(entrance) ? "other" : entrance))
                        .add("times", System.currentTimeMillis())
                        .add("order_stage", orderStage)
                        .add("page", "set_page")
                        .report();

                // "from" is "setting" here, which separates user taps from the reset broadcast
                // sent during init.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "tts_broadcast_type");
                intent.putExtra("from", "setting");
                // 音播类型Tab
                LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this)
                        .sendBroadcast(intent);
            }
        });

        // Runs after any reset above, so a stored 3 in the three-item layout shows the detailed
        // tip.
        setTTSTipText(mSettingStorage.getNavTTSBroadcastTypeWithId());
    }

    /**
     * isCheap() picks both the event name and whether autoNav or tripAutoNav is reported. The
     * state field is 0 when the chosen flag is on and 1 when off. auto_nav_before is the value
     * captured in onCreate, not the value before this tap, so repeated toggles all report the same
     * before value.
     */
    private void reportDefaultOpenNavStatus() {
        MapSettingOmega.add(isCheap() ? "com_mapSet_mrdh_ck" : "com_mapSet_mrsjdh_ck")
                .add("driver_id", getDriverID())
                .add("auto_nav_before", lastDefaultOpen ? "true" : "false")
                .add("auto_nav_after", (isCheap() ? ((newMapSettingData.autoNav) ? "true" : "false") : ((newMapSettingData.tripAutoNav) ? "true" : "false")))
                .add("state", (isCheap() ? (newMapSettingData.autoNav) ? 0 : 1 : (newMapSettingData.tripAutoNav) ? 0 : 1))
                .add("from_page", tag)
                .add("page", "set_page")
                .report();
    }

    /**
     * Any stored mode other than 1 or 2 leaves both direction views unselected until the user taps
     * one.
     */
    private void initDefaultDirection() {
        if (lastDirectionMode == 1) {
            setCarHeadOrient(CAR_HEAD_ORIENT_FOLLOW_HEAD);
        } else if (lastDirectionMode == 2) {
            setCarHeadOrient(CAR_HEAD_ORIENT_ALWAYS_NORTH);
        }
        mFollowHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already active mode does nothing, so there is no repeated broadcast
                // or report.
                if (newMapSettingData.viewModel != 1) {
                    setCarHeadOrient(CAR_HEAD_ORIENT_FOLLOW_HEAD);
                    // viewModel is updated before the report is built, so type_after reads the new
                    // mode. type_before is always reported as always-north.
                    newMapSettingData.viewModel = 1;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SettingDirectionReceiver");
                    intent.putExtra("setting_nav_tag", "direction");
                    // 车头方向
                    LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this)
                            .sendBroadcast(intent);
                    MapSettingOmega.add("com_mapSet_ctfx_ck")
                            .add("driver_id", getDriverID())
                            .add("type_before", getReportDirection(CAR_HEAD_ORIENT_ALWAYS_NORTH))
                            .add("type_after", getReportDirection(newMapSettingData.viewModel))
                            .add("from_page", tag)
                            .add("page", "set_page")
                            .report();
                }
            }
        });

        mAlwaysNorthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the follow-head handler; here type_before is always reported as
                // follow-head.
                if (newMapSettingData.viewModel != 2) {
                    setCarHeadOrient(CAR_HEAD_ORIENT_ALWAYS_NORTH);
                    newMapSettingData.viewModel = 2;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SettingDirectionReceiver");
                    intent.putExtra("setting_nav_tag", "direction");
                    // 车头方向
                    LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this)
                            .sendBroadcast(intent);
                    MapSettingOmega.add("com_mapSet_ctfx_ck")
                            .add("driver_id", getDriverID())
                            .add("type_before", getReportDirection(CAR_HEAD_ORIENT_FOLLOW_HEAD))
                            .add("type_after", getReportDirection(newMapSettingData.viewModel))
                            .add("from_page", tag)
                            .add("page", "set_page")
                            .report();
                }
            }
        });
    }

    /**
     * Stored nightMode values 1 to 3 map to widget positions 0 to 2. For example, nightMode 2
     * selects position 1, the always-day item.
     */
    private void initDefaultNightMode() {
        List<SegmentedControlItem> items = new ArrayList<>();
        items.add(new SegmentedControlItem("自动切换"));
        items.add(new SegmentedControlItem("始终日间"));
        items.add(new SegmentedControlItem("始终夜间"));
        mDayNightModeSwitch.addItems(items);

        mDayNightModeSwitch.setTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_color_day));
        mDayNightModeSwitch.setSegBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_bg_color_day_v2));
        mDayNightModeSwitch.setSelectedItemTextColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_color_day));
        mDayNightModeSwitch.setSelectedItemBackgroundColor(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day));
        mDayNightModeSwitch.setSelectedItemBackgroundColor2(getResources().getColor(R.color.map_driver_quick_setting_item_text_select_bg_color_day_2));

        // Captured once at init, so type_before in every report is the mode on opening, not the
        // mode before the latest tap.
        final int nightModeBefore = newMapSettingData.nightMode;
        mDayNightModeSwitch.setSelectedItem(nightModeBefore - 1);
        mDayNightModeSwitch.setOnSegItemClickListener(new SegmentedControlViewV2.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem item, int position) {
                // Reverses the offset used for preselection: position 2 is stored as nightMode 3.
                newMapSettingData.nightMode = position + 1;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "night");
                // 夜间模式
                LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this)
                        .sendBroadcast(intent);

                MapSettingOmega.add("com_mapSet_yjsz_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", getReportMightMode(nightModeBefore))
                        .add("type_after", getReportMightMode(newMapSettingData.nightMode))
                        .add("from_page", tag)
                        .add("page", "set_page")
                        .report();
            }
        });
    }

    /**
     * Shows the auto-nav toggle only when storage allows it; otherwise the row and its top divider
     * are hidden. isCheap() decides whether autoNav or tripAutoNav backs the toggle.
     */
    private void initDefaultOpenNav() {
        if (mSettingStorage.isShowOpenNav()) {
            final ImageView openNavigation = findViewById(R.id.map_setting_open_navigation);
            final TextView navOpenText = findViewById(R.id.map_setting_nav_open_text);
            openNavigation.setSelected(isCheap() ? newMapSettingData.autoNav : newMapSettingData.tripAutoNav);
            navOpenText.setText(getResources().getString(R.string.map_setting_navigation_on));
            openNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected state is flipped first and then copied into the data, so
                    // the view is what decides the new value.
                    openNavigation.setSelected(!openNavigation.isSelected());
                    if (isCheap()) {
                        newMapSettingData.autoNav = openNavigation.isSelected();
                    } else {
                        newMapSettingData.tripAutoNav = openNavigation.isSelected();
                    }
                    reportDefaultOpenNavStatus();
                    // No broadcast is sent for this setting. Every tap, whether it turns the
                    // toggle on or off, instead records through MapSettingManager that the user
                    // changed it.
                    MapSettingManager.getInstance(MapSettingNavigationActivityV2.this).setFlagCloseAutoFullNavByUser();
                }
            });
        } else {
            findViewById(R.id.map_setting_item_open_navigation_top_line).setVisibility(View.GONE);
            findViewById(R.id.map_setting_item_open_navigation).setVisibility(View.GONE);
        }
    }

    /**
     * Toggles newMapSettingData.traffic, broadcasts the "traffic" tag and reports the before and
     * after values, with state 0 for on and 1 for off.
     */
    private void initDefaultOpenTraffic() {
        final ImageView openTraffic = findViewById(R.id.map_setting_open_traffic);
        openTraffic.setSelected(newMapSettingData.traffic);
        openTraffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTraffic.setSelected(!openTraffic.isSelected());
                // The before value is read from the data, not the view. The view has already been
                // flipped, but the data still holds the old value.
                final boolean trafficBefore = newMapSettingData.traffic;
                newMapSettingData.traffic = openTraffic.isSelected();
                Intent intent = new Intent();
                intent.putExtra("setting_nav_tag", "traffic");
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this)
                        .sendBroadcast(intent);
                MapSettingOmega.add("com_mapSet_lkkg_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", trafficBefore ? "true" : "false")
                        .add("type_after", (newMapSettingData.traffic ? "true" : "false"))
                        .add("state", newMapSettingData.traffic ? 0 : 1)
                        .add("from_page", tag)
                        .add("page", "set_page")
                        .report();
            }
        });
    }

    /**
     * Same pattern as the traffic toggle, for dstGuideLine with the "guide" tag; this report also
     * carries order_id.
     */
    private void initDefaultOpenGuideLine() {
        final ImageView guideLine = findViewById(R.id.map_setting_open_guide_line);
        guideLine.setSelected(newMapSettingData.dstGuideLine);
        guideLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideLine.setSelected(!guideLine.isSelected());
                // Taken from the data before it is overwritten, because the view already shows the
                // new state.
                final boolean guideLineBefore = newMapSettingData.dstGuideLine;
                newMapSettingData.dstGuideLine = guideLine.isSelected();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "guide");
                LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this)
                        .sendBroadcast(intent);
                MapSettingOmega.add("com_mapSet_zdydx_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", guideLineBefore ? "true" : "false")
                        .add("type_after", (newMapSettingData.dstGuideLine ? "true" : "false"))
                        .add("state", newMapSettingData.dstGuideLine ? 0 : 1)
                        .add("from_page", tag)
                        .add("page", "set_page")
                        .add("order_id", orderId)
                        .report();
            }
        });
    }

    /**
     * Same pattern for lightColumn with the "traffic_breviary" tag, also reporting order_id.
     */
    private void initDefaultTrafficBreviary() {
        final ImageView trafficBreviary = findViewById(R.id.map_setting_traffic_breviary);
        trafficBreviary.setSelected(newMapSettingData.lightColumn);
        trafficBreviary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trafficBreviary.setSelected(!trafficBreviary.isSelected());
                final boolean trafficBreviaryBefore = newMapSettingData.lightColumn;
                newMapSettingData.lightColumn = trafficBreviary.isSelected();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SettingDirectionReceiver");
                intent.putExtra("setting_nav_tag", "traffic_breviary");
                LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this)
                        .sendBroadcast(intent);
                MapSettingOmega.add("com_mapSet_gzt_ck")
                        .add("driver_id", getDriverID())
                        .add("type_before", trafficBreviaryBefore ? "true" : "false")
                        .add("type_after", newMapSettingData.lightColumn ? "true" : "false")
                        .add("state", newMapSettingData.lightColumn ? 0 : 1)
                        .add("from_page", tag)
                        .add("page", "set_page")
                        .add("order_id", orderId)
                        .report();
            }
        });
    }

    /**
     * The toggle appears only when MapSettingApollo.getAllowMjoApollo() is true. Otherwise the row
     * and its divider are hidden and mjoNavi cannot be changed here.
     */
    private void initDefaultMjoNav() {
        if (MapSettingApollo.getAllowMjoApollo()) {
            ImageView autoFullNav = findViewById(R.id.map_setting_mjo_nav);
            autoFullNav.setSelected(newMapSettingData.mjoNavi);
            autoFullNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the clicked view passed to the listener, which is the same ImageView as
                    // autoFullNav.
                    view.setSelected(!view.isSelected());
                    final boolean mjoNaviBefore = newMapSettingData.mjoNavi;
                    newMapSettingData.mjoNavi = view.isSelected();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SettingDirectionReceiver");
                    intent.putExtra("setting_nav_tag", "mjonav");
                    LocalBroadcastManager.getInstance(MapSettingNavigationActivityV2.this).sendBroadcast(intent);
                    MapSettingOmega.add("map_mapset_mjonavi_ck")
                            .add("driver_id", getDriverID())
                            .add("type_before", mjoNaviBefore ? "true" : "false")
                            .add("type_after", newMapSettingData.mjoNavi ? "true" : "false")
                            .add("state", newMapSettingData.mjoNavi ? 0 : 1)
                            .add("from_page", tag)
                            .add("page", "set_page")
                            .add("order_id", orderId)
                            .report();
                }
            });
        } else {
            findViewById(R.id.map_setting_mjo_nav_layout).setVisibility(View.GONE);
            findViewById(R.id.map_setting_mjo_nav_line).setVisibility(View.GONE);
        }
    }

    /**
     * The row is always hidden here, whatever voiceAssist holds; lastDdvoiceOpen is still captured
     * in onCreate.
     */
    private void initDefaultVoiceAssistNav() {
        findViewById(R.id.map_setting_ddvoice_layout).setVisibility(View.GONE);
        findViewById(R.id.map_setting_ddvoice_line).setVisibility(View.GONE);
    }

    /**
     * Always hides the row, whatever recordLocation holds.
     */
    private void initDefaultRecordLocation() {
        findViewById(R.id.map_setting_recorder_location_layout).setVisibility(View.GONE);
        findViewById(R.id.map_setting_ddvoice_line).setVisibility(View.GONE);
    }

    /**
     * A value other than the two constants leaves both views unchanged.
     */
    private void setCarHeadOrient(int orient) {
        if (orient == CAR_HEAD_ORIENT_FOLLOW_HEAD) {
            mFollowHeadView.setSelect(true);
            mAlwaysNorthView.setSelect(false);
        } else if (orient == CAR_HEAD_ORIENT_ALWAYS_NORTH) {
            mFollowHeadView.setSelect(false);
            mAlwaysNorthView.setSelect(true);
        }
    }

    /**
     * Takes a stored type, not a widget position. In the four-item layout, callers convert first,
     * so tapping position 3 passes type 2 and shows the mute tip. Unknown ids fall back to the
     * detailed tip.
     */
    private void setTTSTipText(int id) {
        switch (id) {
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

    /**
     * Puts in only "tag". entrance and orderId then stay null and orderStage becomes -1 in
     * onCreate.
     */
    public static void startMapSettingActivityV2(FragmentActivity activity, String tag) {
        Intent intent = new Intent(activity, MapSettingNavigationActivityV2.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    /**
     * The isUseStorage, bizType and isShowPathPreference extras are not read by this class's
     * onCreate; only "tag" is.
     */
    public static void startMapSettingActivityV2(FragmentActivity activity, String tag,
                                                 boolean isUseStorage, int bizType,
                                                 boolean isShowPathPreference) {
        Intent intent = new Intent(activity, MapSettingNavigationActivityV2.class);
        intent.putExtra("tag", tag);
        intent.putExtra("isUseStorage", isUseStorage);
        intent.putExtra("bizType", bizType);
        intent.putExtra("isShowPathPreference", isShowPathPreference);
        activity.startActivity(intent);
    }


    /**
     * No "tag" is set, so from_page is null in this screen's reports when it is opened this way.
     */
    public static void startMapSettingActivityV2(FragmentActivity activity, String entrance, String orderID, int orderStage) {
        Intent intent = new Intent(activity, MapSettingNavigationActivityV2.class);
        intent.putExtra("entrance", entrance);
        intent.putExtra("order_id", orderID);
        intent.putExtra("order_stage", orderStage);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before any findViewById in initViews and the init methods.
        super.onCreate(savedInstanceState);
        FullscreenUtils.openFullScreenModel(this, true);
        setContentView(R.layout.map_setting_navigation_layout_v2);
        if (getIntent() != null) {
            Intent intent = getIntent();
            tag = intent.getStringExtra("tag");
            entrance = intent.getStringExtra("entrance");
            orderId = intent.getStringExtra("order_id");
            // -1 marks a launch without an order stage.
            orderStage = intent.getIntExtra("order_stage", -1);
        }
        // When XOrderApolloSPI allows it, the nav vendor display is turned off in
        // MapSettingManager before the controls are built.
        if (XOrderApolloSPI.getInstance().allowXOrder()) {
            MapSettingManager.getInstance(this).setShowNavVendor(false);
        }
        useVeryBriefTts = MapSettingApollo.isUseVeryBriefTts();

        // The snapshots are taken before any init method attaches handlers that change
        // newMapSettingData, so they hold the values on opening.
        lastDefaultOpen = isCheap() ? newMapSettingData.autoNav
                : newMapSettingData.tripAutoNav;
        lastDirectionMode = newMapSettingData.viewModel;
        lastNightMode = newMapSettingData.nightMode;
        lastGuideOpen = newMapSettingData.dstGuideLine;
        lastVoiceOpen = newMapSettingData.broadCast;
        // Taken before initDefaultNavTTSBroadcastType can reset a stored 3 to 0. For example, a
        // stored 3 with the very brief item disabled gives a snapshot of 3 and storage of 0, so
        // onDestroy sees a change and reports it on a driver client even without a tap.
        lastTTSBroadcastType = mSettingStorage.getNavTTSBroadcastTypeWithId();
        lastTrafficOpen = newMapSettingData.traffic;
        lastTrafficBreviary = newMapSettingData.lightColumn;
        lastMjoNaviOpen = newMapSettingData.mjoNavi;
        lastDdvoiceOpen = newMapSettingData.voiceAssist;
        lastRecordLocationOpen = newMapSettingData.recordLocation;
        // Order matters: views first, then each control. The TTS setup must follow
        // useVeryBriefTts, and the direction setup reads lastDirectionMode.
        initViews();
        initDefaultNavTTSBroadcastType();
        initDefaultDirection();
        initDefaultNightMode();
        initDefaultOpenNav();
        initDefaultOpenTraffic();
        initDefaultOpenGuideLine();
        initDefaultTrafficBreviary();
        initDefaultMjoNav();
        initDefaultVoiceAssistNav();
        initDefaultRecordLocation();
        MapSettingOmega.add("com_mapSet_route_access")
                .add("driver_id", getDriverID())
                .add("from_page", tag)
                .report();
        // Marks the window as shown. Paired with the setWindowShow(false) calls in the back
        // button, onBackPressed and onDestroy.
        setWindowShow(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Clears the flag before the default back handling finishes the activity.
        setWindowShow(false);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Also runs after the back paths, so the flag is cleared even when the activity is
        // destroyed some other way.
        setWindowShow(false);

        if (HaiTunMapSettingManager.isDriverClient()) {
            // Reports only if the final stored type differs from the one saved in onCreate.
            // Changing the type and then returning to the original produces no report here, though
            // each tap has already reported. This report has no "page" field, unlike the click
            // report.
            if (lastTTSBroadcastType != mSettingStorage.getNavTTSBroadcastTypeWithId()) {
                MapSettingOmega.add("map_nav_soundswitch_ck")
                        .add("order_id", orderId)
                        .add("type", getTTSType())
                        .add("entrance", (TextUtils.isEmpty(entrance) ? "other" : entrance))
                        .add("times", System.currentTimeMillis())
                        .add("order_stage", orderStage)
                        .report();
            }
        }

        super.onDestroy();
    }

    // Widget position 2 is the very brief item (type 3), position 3 is mute (type 2)
    public int transferToTTSType(int position) {
        // Positions 0 and 1 pass through unchanged. This mapping is used only in the four-item
        // layout; in the three-item layout positions are stored as they are.
        if (position == 2) {
            return 3;
        } else if (position == 3) {
            return 2;
        }
        return position;
    }

    // Inverse of transferToTTSType
    public int transferToWidgetPosition(int ttsType) {
        // Applying both methods gives the input back: for example, type 3 gives position 2, and
        // position 2 gives type 3 again. Types 0 and 1 stay unchanged.
        if (ttsType == 2) {
            return ttsType + 1;
        } else if (ttsType == 3) {
            return ttsType - 1;
        }
        return ttsType;
    }
}
