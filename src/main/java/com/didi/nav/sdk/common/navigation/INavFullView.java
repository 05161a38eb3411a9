/*
 * Declares the contract, as an interface extending Skinable, between navigation code and a
 * navigation view. Callers push Android views, bitmaps, key events and navigation-core model
 * objects in through these methods. They read back booleans, display strings, Views and a
 * MapRoadConditionsHolder. The interface has no state or default bodies, so a concrete
 * implementation must supply every method.
 */
package com.didi.nav.sdk.common.navigation;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.utils.NavAnimationHelper;
import com.didi.nav.sdk.common.widget.full.LogoAndScalePresenter;
import com.didi.nav.sdk.common.widget.full.OnNavCloseCallback;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.Skinable;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.NavigationLaneDescriptor;

import java.util.ArrayList;
import java.util.List;

public interface INavFullView extends Skinable {

   void onViewAdded();

   void showNavErrorView(int errCode);

   void changeNormalToBig();

   void changeBigToNormal(NavAnimationHelper.AnimationEndCallback callback);

   /**
    * The option type is nested in DiDiNavigationDefaultView, so implementations depend on that
    * class as well.
    */
   void setOption(DiDiNavigationDefaultView.Option option);

   void audioPermissionForbiden(boolean isClose);

   void audioPermissionForbiddenInCallState(boolean isCallState);

   void updateHighSpeedImmersionStatus(boolean isShow);

   void dispatchSkin(@NonNull SkinProvider provider);

   void updateZoomStatus(boolean clickable, int refer);

   void updateReportStatus(boolean isNormal, int refer);

   void updateVoiceStatus(boolean isOpen);

   void checkMediaVoice(String from, boolean isClose);

   /**
    * The voice-assistant flag is only passed in this overload; the overload below takes just the
    * setting and refer values.
    */
   void updateQuickSettingStatus(boolean isSettingDown, int refer, boolean isVoiceAssOpened);

   void updateQuickSettingStatus(boolean isSettingDown, int refer);

   void hideZoomMultiRouteTips();

   void updateRouteLightLeft(int left);

   void firstShowNavNormalCardView();

   /**
    * Hands over the presenter once, yet showRoadYawWindow, showYawReasonView and showDynamicView
    * also take a presenter on each call.
    */
   void initNavigationPresenter(DiDiNavigationContract.INavigationPresenter presenter);

   void updateDirectionIcon(Bitmap bitmap, Bitmap bigBitmap);

   void updateNextRoadName(String nextRoadStr);

   void updateGpsSignalView(boolean isShow);

   /**
    * Both force-close methods return a boolean to the caller; the yaw-reason variant also receives
    * a source string.
    */
   boolean forceCloseRoadYawWindow();

   boolean forceCloseYawReasonView(String source);

   boolean isNavBridgeBtnVisable();

   boolean isNavMainSideBtnVisable();

   boolean isNavContinueBtnVisible();

   boolean getBigViewVisible();

   boolean getNavDynamicViewVisible();

   void resetGpsSpeedStatus();

   /**
    * These three getters return text for display, while updateEtaEda below receives the raw
    * integer eta and distance.
    */
   String getEDAText();

   String getETAText();

   String getFormatETAText();

   void updateGpsStatus(int statusId);

   void updateBigViewProgress(BigViewProgressData bigViewProgressData);

   /**
    * Receives the distance as separate, already formatted value and unit strings;
    * updateNextDistanceValue takes a raw int instead.
    */
   void updateNextDistanceView(boolean isSupportImmersiveMode, String disValueStr, String disUnitStr);

   void updateNextDistanceValue(int distValue);

   void hideMultiRouteCard();

   void setNavigationClickListener(DiDiNavigationContract.INavigationView.NavigationClickListener clickListener);

   void updateEtaEda(int eta, int distance);

   void updateMainSideStatus(boolean isSide, int refer);

   void updateHighSpeedBigViewModeStatus(boolean isShow);

   void updateNavContinueBtnStatus(boolean isShowMore);

   void updateBridgeStatus(boolean isOnBridge, int refer);

   void updateAllNavBtnStatus(boolean isVisibale);

   void changeNormalToIllegal(String nextRoadStr, String illegalParkingStr);

   /**
    * Overloaded: this form takes a single resource id, the next takes a show flag, a type and a
    * high-speed flag.
    */
   void updateHighWayStatus(int cameraTxtResId);

   void updateHighWayStatus(boolean show, int type, boolean isHighSpeed);

   void updateVoiceAssistBtnStatus(boolean isNormalCardShow);

   void updatePayStatus(boolean visible, String imgUrl, int refer);

   /**
    * Besides the parent ViewGroup to draw into, receives order, route and trace ids, a long show
    * time and day and brightness flags.
    */
   void showRoadYawWindow(ViewGroup parentView, CachedNavigationData.RoadYawData roadYawData, boolean isDay, int navigationType, String oid, String routeId, String traceId, long showTime, DiDiNavigationContract.INavigationPresenter presenter, boolean isBright);

   void showYawReasonView(ViewGroup parentView, boolean isMainRoad, int yawType, String orderId, String routeId, long yawTime, String uploadReason, String showReason, DiDiNavigationContract.INavigationPresenter presenter, boolean isBright);

   void showZoomMultiRouteTips(String content);

   void showMultiRouteCard(ViewGroup parentView, boolean isDark, List<SimpleRoute> routes, String tripTime);

   /**
    * Takes fourteen parameters, including the previous route id, a countdown in seconds and a
    * TextParam from DynamicRouteListener.
    */
   void showDynamicView(ViewGroup parentView, long beforeRouteId, String localSuggestForeText, int tripTime, int countDownSeconds, DiDiNavigationContract.INavigationPresenter presenter, boolean isDay, int skinStyle, boolean isBetterThanCurRoute, boolean isNewRouteMainRoad, boolean showTextItem, DynamicRouteListener.TextParam textParam, boolean isNavComplete, boolean isBright);

   void showCommonView(boolean isSettingDown, boolean isSide, boolean onBridge, boolean isShowPayView, boolean isVoiceAssOpened);

   void updateSpeedStatus(boolean isOverSpeed, NavSpeedInfo speedInfo);

   void changeIllegalToNormal();

   /**
    * Overloaded for either BigViewData or NavEndData input.
    */
   void updateBigBitmap(BigViewData bigViewData);

   void updateBigBitmap(NavEndData navEndData);

   /**
    * Matches the shape of Android's onKeyDown, returning whether the key was consumed;
    * isOnKeyDownAction is a separate query.
    */
   boolean onKeyDown(int keyCode, KeyEvent event);

   boolean isOnKeyDownAction();

   void onMapVisibility(boolean isMapVisible);

   void onLaneLinePicture(int iconType, NavigationLaneDescriptor laneInfo, String maneuverId);

   void onDisplayTrafficCause(TrafficCauseInfo info);

   /**
    * Show and update both take an ArrayList of facilities, while the hide call takes no argument.
    */
   void onShowHighwayFacility(ArrayList<NavHighwayFacility> facilities);

   void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> facilities);

   void onHideHighwayFacility();

   /**
    * Receives integer x and y coordinates with a float angle.
    */
   void onCarPositionChange(int x, int y, float angle);

   void removeConditionOutLayout();

   void updateRoadNetCardView(boolean isNearRoad);

   void removeOutLayout();

   /**
    * Unlike addOutLayout, this returns a View; each add has a matching remove method above.
    */
   View addConditionOutLayout(View view);

   void addOutLayout(View view);

   void showLoading();

   void hideLoading();

   /**
    * onRemove and onDestroy are declared as two separate calls.
    */
   void onRemove();

   void onDestroy();

   void setIsAllowVoiceAssist(boolean isAllow);

   void setIsAllowNaviOverspeedAnim(boolean isAllow);

   void setNavMjoLayoutVisible(boolean isShowVoice);

   boolean getNavMjoLayoutVisible();

   int getBigmodeTopMargin();

   View getRealNavigationView();

   void hideDynamicView();

   void hideCommonView();

   void onAvoidJamHighLightRoute(String routeId);

   /**
    * Returns the holder object itself rather than a View.
    */
   MapRoadConditionsHolder getRoadConditionHolder();

   void setNavCloseCallback(OnNavCloseCallback callback);

   void setLogoAndScalePresenter(LogoAndScalePresenter presenter);
}
