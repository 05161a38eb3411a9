// Stand-in for the DiDi navigation UI SDK's navigation button bar (not served by any registry). It keeps the state the
// full navigation view gives it (which buttons show, speed, bridge/main-road status, the views laid over it) and holds
// the road-condition holder, for which it is the (text-only) road-condition bar: it shows the car's progress along the
// route as a percentage. It draws no buttons of its own; the clicks it would send go to the listener it is given.
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.navigation.DiDiNavigationDefaultView;
import com.didi.nav.sdk.common.widget.roadcondition.IMapRoadConditionsView;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsDataHandler;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.nav.sdk.common.widget.roadcondition.WithTrafficIcon;
import com.didi.nav.sdk.common.widget.skin.SkinFrameLayout;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.NavigationLaneDescriptor;

import java.util.ArrayList;
import java.util.List;

public class NavAllButtonView extends SkinFrameLayout implements IMapRoadConditionsView {
    private final TextView progressText;
    private final MapRoadConditionsHolder roadConditionsHolder;
    private DiDiNavigationContract.INavigationPresenter presenter;
    private DiDiNavigationContract.INavigationView.NavigationClickListener clickListener;
    private DiDiNavigationDefaultView.Option option;
    private LogoAndScalePresenter logoAndScalePresenter;
    private View outLayout;
    private View conditionOutLayout;
    private List<NavHighwayFacility> highwayFacilities = new ArrayList<>();
    private boolean mjoLayoutVisible;
    private boolean bridgeBtnVisible;
    private boolean mainSideBtnVisible;
    private boolean continueBtnVisible;
    private boolean speedViewVisible = true;
    private boolean laneViewVisible;
    private boolean allowVoiceAssist;
    private boolean useChangeModeBtn;

    public NavAllButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressText = new TextView(context);
        addView(progressText);
        roadConditionsHolder = new MapRoadConditionsHolder(this);
    }

    public MapRoadConditionsHolder getRoadConditionsHolder() {
        return roadConditionsHolder;
    }

    public void startRoadCondition(MapRoadConditionsHolder.OuterDataListener listener) {
        roadConditionsHolder.startNavi(listener);
    }

    public void initClickListener(DiDiNavigationContract.INavigationPresenter presenter) {
        this.presenter = presenter;
        roadConditionsHolder.setNavigationPresenter(presenter);
    }

    public void setNavigationClickListener(DiDiNavigationContract.INavigationView.NavigationClickListener listener) {
        clickListener = listener;
    }

    public void setOption(DiDiNavigationDefaultView.Option option) {
        this.option = option;
    }

    public void setLogoAndScalePresenter(LogoAndScalePresenter presenter) {
        logoAndScalePresenter = presenter;
    }

    public void addOutLayout(View view) {
        removeOutLayout();
        outLayout = view;
        addView(view);
    }

    public void removeOutLayout() {
        if (outLayout != null) {
            removeView(outLayout);
            outLayout = null;
        }
    }

    public View addConditionOutLayout(View view) {
        removeConditionOutLayout();
        conditionOutLayout = view;
        addView(view);
        return view;
    }

    public void removeConditionOutLayout() {
        if (conditionOutLayout != null) {
            removeView(conditionOutLayout);
            conditionOutLayout = null;
        }
    }

    public boolean getNavMjoLayoutVisible() { return mjoLayoutVisible; }
    public boolean isMjoLayoutVisible() { return mjoLayoutVisible; }
    public void setNavMjoLayoutVisible(boolean visible) { mjoLayoutVisible = visible; }
    public boolean isNavBridgeBtnVisable() { return bridgeBtnVisible; }
    public boolean isNavMainSideBtnVisable() { return mainSideBtnVisible; }
    public boolean isNavContinueBtnVisible() { return continueBtnVisible; }
    public void updateBridgeStatus(boolean onBridge, int refer) { bridgeBtnVisible = refer > 0; }
    public void updateMainSideStatus(boolean side, int refer) { mainSideBtnVisible = refer > 0; }
    public void updateNavContinueBtnStatus(boolean show) { continueBtnVisible = show; }
    public void setSpeedViewVisibility(boolean visible) { speedViewVisible = visible; }
    public void showLaneView() { laneViewVisible = true; }
    public void hideLaneView() { laneViewVisible = false; }
    public void setIsAllowVoiceAssist(boolean allow) { allowVoiceAssist = allow; }
    public void setUseChangeModeBtn(boolean use) { useChangeModeBtn = use; }

    public void onShowHighwayFacility(ArrayList<NavHighwayFacility> facilities) {
        highwayFacilities = new ArrayList<>(facilities);
    }

    public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> facilities) {
        highwayFacilities = new ArrayList<>(facilities);
    }

    public void onHideHighwayFacility() {
        highwayFacilities.clear();
    }

    // Parts of the button bar with nothing to show here: no buttons, tips, speed or lane pictures are drawn.
    public void hideMultiRouteTipsView() { }
    public void hideZoomMultiRouteTipsView() { }
    public void showZoomMultiRouteTips(String text) { }
    public void audioPermissionForbiddenInCallState(boolean inCall) { }
    public void audioPermissionForbiden(boolean closed) { }
    public void onCarPositionChange(int x, int y, float angle) { }
    public void onDisplayTrafficCause(TrafficCauseInfo info) { }
    public void onGpsSignalLow(boolean low) { }
    public void onLaneLinePicture(int type, NavigationLaneDescriptor lane, String id) { }
    public void resetGpsSpeedStatus() { }
    public void setIsAllowNaviOverspeedAnim(boolean allow) { }
    public void updateHighSpeedBigViewModeStatus(boolean show) { }
    public void updateHighSpeedImmersionStatus(boolean show) { }
    public void updateNormalSpeedStatus(boolean overSpeed, NavSpeedInfo speedInfo) { }
    public void updatePayStatus(boolean visible, String imgUrl, int refer) { }
    public void updateQuickSettingStatus(boolean settingDown, int refer, boolean voiceAssistOpened) { }
    public void updateReportStatus(boolean normal, int refer) { }
    public void updateVoiceAssistBtnStatus(boolean allow, boolean normalCardShow) { }
    public void updateZoomStatus(boolean clickable, int refer) { }

    public void onRemove() {
        removeOutLayout();
        removeConditionOutLayout();
    }

    public void onDestroy() {
        roadConditionsHolder.stopNavi();
    }

    // The road-condition bar, as text.
    @Override
    public Context getAppContext() {
        return getContext().getApplicationContext();
    }

    @Override
    public void onCarPositionChange(float percent) {
        progressText.setText(Math.round(percent * 100) + "%");
    }

    @Override
    public void onCarGray(boolean gray) { }

    @Override
    public void onTrafficGetFinish(List<MapRoadConditionsDataHandler.ColorBlock> colorBlocks) { }

    @Override
    public void updateTrafficIcons(List<WithTrafficIcon> icons) { }

    @Override
    public void postLastCarPosition() { }

    @Override
    public void resizeHeight(int height) {
        ViewGroup.LayoutParams params = progressText.getLayoutParams();
        params.height = height;
        progressText.setLayoutParams(params);
    }

    @Override
    public void setNavigationPresenter(DiDiNavigationContract.INavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void show() {
        progressText.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        progressText.setVisibility(GONE);
    }

    @Override
    public void destory() {
        progressText.setText("");
    }
}
