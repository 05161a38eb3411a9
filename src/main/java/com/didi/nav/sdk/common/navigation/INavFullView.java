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

/**
 * View side of the navigation contract. Several show methods take the presenter as an argument,
 * and extending Skinable means every implementation also takes part in skin dispatch.
 */
public interface INavFullView extends Skinable {

   void onViewAdded();

   void showNavErrorView(int parm1);

   void changeNormalToBig();

   void changeBigToNormal(NavAnimationHelper.AnimationEndCallback parm1);

   void setOption(DiDiNavigationDefaultView.Option parm1);

   void audioPermissionForbiden(boolean parm1);

   void audioPermissionForbiddenInCallState(boolean parm1);

   void updateHighSpeedImmersionStatus(boolean parm1);

   void dispatchSkin(@NonNull SkinProvider parm1);

   void updateZoomStatus(boolean parm1, int parm2);

   void updateReportStatus(boolean parm1, int parm2);

   void updateVoiceStatus(boolean parm1);

   void checkMediaVoice(String parm1, boolean parm2);

   void updateQuickSettingStatus(boolean parm1, int parm2, boolean parm3);

   void updateQuickSettingStatus(boolean parm1, int parm2);

   void hideZoomMultiRouteTips();

   void updateRouteLightLeft(int parm1);

   void firstShowNavNormalCardView();

   void initNavigationPresenter(DiDiNavigationContract.INavigationPresenter parm1);

   void updateDirectionIcon(Bitmap parm1, Bitmap parm2);

   void updateNextRoadName(String parm1);

   void updateGpsSignalView(boolean parm1);

   boolean forceCloseRoadYawWindow();

   boolean forceCloseYawReasonView(String parm1);

   boolean isNavBridgeBtnVisable();

   boolean isNavMainSideBtnVisable();

   boolean isNavContinueBtnVisible();

   boolean getBigViewVisible();

   boolean getNavDynamicViewVisible();

   void resetGpsSpeedStatus();

   String getEDAText();

   String getETAText();

   String getFormatETAText();

   void updateGpsStatus(int parm1);

   void updateBigViewProgress(BigViewProgressData parm1);

   void updateNextDistanceView(boolean parm1, String parm2, String parm3);

   void updateNextDistanceValue(int parm1);

   void hideMultiRouteCard();

   void setNavigationClickListener(DiDiNavigationContract.INavigationView.NavigationClickListener parm1);

   void updateEtaEda(int parm1, int parm2);

   void updateMainSideStatus(boolean parm1, int parm2);

   void updateHighSpeedBigViewModeStatus(boolean parm1);

   void updateNavContinueBtnStatus(boolean parm1);

   void updateBridgeStatus(boolean parm1, int parm2);

   void updateAllNavBtnStatus(boolean parm1);

   void changeNormalToIllegal(String parm1, String parm2);

   void updateHighWayStatus(int parm1);

   void updateHighWayStatus(boolean parm1, int parm2, boolean parm3);

   void updateVoiceAssistBtnStatus(boolean parm1);

   void updatePayStatus(boolean parm1, String parm2, int parm3);

   /**
    * Many of these positional arguments share a type (several Strings, booleans and a long).
    * Swapping two of them still compiles, so check the order at every call site.
    */
   void showRoadYawWindow(ViewGroup parm1, CachedNavigationData.RoadYawData parm2, boolean parm3, int parm4, String parm5, String parm6, String parm7, long parm8, DiDiNavigationContract.INavigationPresenter parm9, boolean parm10);

   /**
    * Same as above: the adjacent String and boolean arguments can be swapped without any compile
    * error.
    */
   void showYawReasonView(ViewGroup parm1, boolean parm2, int parm3, String parm4, String parm5, long parm6, String parm7, String parm8, DiDiNavigationContract.INavigationPresenter parm9, boolean parm10);

   void showZoomMultiRouteTips(String parm1);

   void showMultiRouteCard(ViewGroup parm1, boolean parm2, List<SimpleRoute> parm3, String parm4);

   /**
    * Nine boolean and four int/long arguments are positional here. Reordering them in an
    * implementation or at a call site is not caught by the compiler.
    */
   void showDynamicView(ViewGroup parm1, long parm2, String parm3, int parm4, int parm5, DiDiNavigationContract.INavigationPresenter parm6, boolean parm7, int parm8, boolean parm9, boolean parm10, boolean parm11, DynamicRouteListener.TextParam parm12, boolean parm13, boolean parm14);

   void showCommonView(boolean parm1, boolean parm2, boolean parm3, boolean parm4, boolean parm5);

   void updateSpeedStatus(boolean parm1, NavSpeedInfo parm2);

   void changeIllegalToNormal();

   /**
    * updateBigBitmap is overloaded for BigViewData and NavEndData. A bare null argument is
    * ambiguous and will not compile unless it is cast to one of the two types.
    */
   void updateBigBitmap(BigViewData parm1);

   void updateBigBitmap(NavEndData parm1);

   /**
    * Same signature as the Android key callback, so a caller can forward the key code and KeyEvent
    * unchanged and return the boolean result.
    */
   boolean onKeyDown(int parm1, KeyEvent parm2);

   boolean isOnKeyDownAction();

   void onMapVisibility(boolean parm1);

   void onLaneLinePicture(int parm1, NavigationLaneDescriptor parm2, String parm3);

   void onDisplayTrafficCause(TrafficCauseInfo parm1);

   void onShowHighwayFacility(ArrayList<NavHighwayFacility> parm1);

   void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> parm1);

   void onHideHighwayFacility();

   void onCarPositionChange(int parm1, int parm2, float parm3);

   void removeConditionOutLayout();

   void updateRoadNetCardView(boolean parm1);

   void removeOutLayout();

   View addConditionOutLayout(View parm1);

   void addOutLayout(View parm1);

   void showLoading();

   void hideLoading();

   void onRemove();

   void onDestroy();

   void setIsAllowVoiceAssist(boolean parm1);

   void setIsAllowNaviOverspeedAnim(boolean parm1);

   void setNavMjoLayoutVisible(boolean parm1);

   boolean getNavMjoLayoutVisible();

   int getBigmodeTopMargin();

   View getRealNavigationView();

   void hideDynamicView();

   void hideCommonView();

   void onAvoidJamHighLightRoute(String parm1);

   MapRoadConditionsHolder getRoadConditionHolder();

   void setNavCloseCallback(OnNavCloseCallback parm1);

   void setLogoAndScalePresenter(LogoAndScalePresenter parm1);
}
