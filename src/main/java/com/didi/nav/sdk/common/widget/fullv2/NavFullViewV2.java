/*
 * Builds a full-screen navigation overlay and keeps one top card showing at a time: the normal
 * guidance card, the big junction-picture card, the illegal-parking card, or the road-error card
 * inside the normal layout that holds the loading, retry and off-road widgets. Card switches set
 * curNavCard first, then run a hide animation whose end callback starts the next card's show
 * animation; some callbacks check curNavCard again so a newer switch wins. Many update calls fan
 * navigation data out to the child views, above all the button panel. Pop-up windows (dynamic
 * route offer, multi-route card, road-yaw prompt, yaw-reason feedback) are added to a caller-given
 * parent or to this view, and a new one replaces the old. Clicks, close gestures and several
 * animation ends reach the presenter passed to initNavigationPresenter, and onDestroy closes the
 * pop-ups and releases the child views.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.didi.map.outer.EnlargPicSetting;
import com.fenrano.api.ScreenAdapter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.navigation.DiDiNavigationDefaultView;
import com.didi.nav.sdk.common.navigation.INavFullView;
import com.didi.nav.sdk.common.pb.model.UploadYawReasonModel;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavOmega;
import com.didi.nav.sdk.common.utils.NavAnimationHelper;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.ToastHelper;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.NavOverviewMultiRouteCardView;
import com.didi.nav.sdk.common.widget.NavStatusBarWidget;
import com.didi.nav.sdk.common.widget.full.ABSNavRoadYawView;
import com.didi.nav.sdk.common.widget.full.INavRoadYawView;
import com.didi.nav.sdk.common.widget.full.INavYawReasonView;
import com.didi.nav.sdk.common.widget.full.LogoAndScalePresenter;
import com.didi.nav.sdk.common.widget.full.NavAllButtonView;
import com.didi.nav.sdk.common.widget.full.NavRoadYawView;
import com.didi.nav.sdk.common.widget.full.NavRoadYawViewV9;
import com.didi.nav.sdk.common.widget.full.NavYawReasonView;
import com.didi.nav.sdk.common.widget.full.NavYawReasonViewV9;
import com.didi.nav.sdk.common.widget.full.OnNavCloseCallback;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.NavigationLaneDescriptor;

import java.util.ArrayList;
import java.util.List;

public class NavFullViewV2 extends SkinRelativeLayout implements INavFullView {
    public static final String TAG = "NavFullViewV2 ";
    public static int MarginTop;
    public static final int NAV_CARD_NORMAL = 0;
    public static final int NAV_CARD_BIGVIEW = 1;
    public static final int NAV_CARD_ILLEGAL = 2;
    public static final int NAV_CARD_BIGVOICE = 3;
    /**
     * Holds one of the NAV_CARD_* values. The change* methods assign it before any animation
     * starts, so end callbacks that compare it can tell whether another switch began while they
     * ran.
     */
    public int curNavCard = NAV_CARD_NORMAL;

    public static final String NORMAL_CHANGE_SOURCE_TOVOICE = "changeNormalToBigVoice";
    /**
     * These timing values go as the first argument of NavAnimationHelper.startAnimation, which
     * showNormalCardAnimation names delayAnimTime. ANIM_TIME_NONE (0) is used for the big-card
     * animations and the return from the big card.
     */
    public static final long ANIM_TIME_SHOW = 250L;
    public static final long ANIM_TIME_HIDE = 200L;
    public static final long ANIM_TIME_NONE = 0L;
    /**
     * Counts onViewAdded calls made while new UI X is off. Only the first one shows the
     * touch-to-close guide and sends the guide report.
     */
    public int mViewShowTimes = 0;
    public boolean mIsShowTouchToCloseGuide = false;
    /**
     * When true, the touch-to-close view stays GONE and closing goes through the handler given to
     * navNormalView in init.
     */
    public boolean mIsUseNewUiX = false;

    public FrameLayout navBigView;
    public NavAllButtonView navAllButtonView;
    public NavStatusBarWidget navStatusBarWidget;
    public View navStatusBgView;
    public View navCardView;
    public FrameLayout navNormalCardLayout;
    public NavEdaEtaViewV2 navEdaEtaView;
    public NavNormalViewV2 navNormalView;
    public NavTouchToCloseView navTouchToCloseView;

    public NavBigInfoViewV2 navBigInfoView;
    public NavBigBitmapViewV2 navBigBitmapView;
    /**
     * Set in resizeBigViewLayout to the full big-card height, meaning info strip plus picture. The
     * big card's hide and show animations slide the bitmap view by exactly this many pixels.
     */
    public int bigBitmapHeight;
    /**
     * The show and hide animators of the big card are kept so each new start gets the previous
     * animator and cancelBigHideAnim can stop a hide in progress. Each end callback sets its field
     * back to null.
     */
    public Animator bigShowAnimatorSet;
    public Animator bigHideAnimatorSet;
    /**
     * Holds the same value as bigBitmapHeight. getBigmodeTopMargin adds the status bar height to
     * it.
     */
    public int bigviewHeight;

    public FrameLayout navRoadErrorCardLayout;
    public RelativeLayout navNormalCardView;
    public NavRoadNetViewV2 navRoadNetView;
    public NavIllegalParkingViewV2 navIllegalParkingTextView;
    public View navIllegalParkingDivide;
    public NavDataLoadingWidgetV2 navDataLoadingWidget;
    public NavDataRetryWidgetV2 navDataRetryWidget;


    public FrameLayout navIllegalParkingView;
    public NavBigInfoViewV2 navIllegalParkingInfoView;

    public DiDiNavigationDefaultView.Option option;
    /**
     * Replaced by the provider given to the full constructor and later by onSkin.
     */
    public SkinProvider skinProvider = DaySkinProvider.getInstance();
    /**
     * Read by onNormalCardChanged and updateVoiceAssistBtnStatus for the voice-assist button, and
     * by the road-condition edge height, which shrinks by 55dp when this is true.
     */
    public boolean mIsAllowVoiceAssist;
    /**
     * Obtained once in init. isOnKeyDownAction reports whether it is non-null, and onKeyDown uses
     * it for the volume keys.
     */
    public AudioManager audioManager;
    /**
     * Created lazily by showYawReasonView. hideYawReasonView sets it back to null, so each
     * feedback window gets a new one.
     */
    public UploadYawReasonModel uploadYawReasonModel;

    public Animator normalHideAnimator;
    public Animator illegalHideAnimator;

    /**
     * Pixel height of the normal card from dimens. The road-condition edge height subtracts it.
     */
    public int nav_normal_card_height;
    public Animator normalShowAnimator;
    public Animator illegalShowAnimator;

    /**
     * Last state recorded by onNormalCardChanged. It is true only after a show animation ends, or
     * after loading or an error state clears back to the card.
     */
    public boolean isNormalCardShow;

    /**
     * Pop-up windows currently attached to baseBottomWindowViewGroup. At most one of each kind
     * exists, because every show call first removes the earlier instance.
     */
    public INavDynamicView navDynamicViewV2;
    public INavRoadYawView navRoadYawView;
    public INavYawReasonView navYawReasonView;
    public NavOverviewMultiRouteCardView multiRouteCardView;
    /**
     * Parent that pop-up windows are added to. Each show* call sets it to the caller's parentView,
     * or to this view when that is null. The multi-route pre-draw listener reads its bottom edge.
     * onDestroy sets it to null.
     */
    public ViewGroup baseBottomWindowViewGroup;
    public DiDiNavigationContract.INavigationView.NavigationClickListener navigationClickListener;

    /**
     * Set by initNavigationPresenter. It serves close handling, zoom resets, yaw handling,
     * road-condition distance and the loading check in changeBigToNormal.
     */
    public DiDiNavigationContract.INavigationPresenter mNavigationPresenter;
    /**
     * Set only by showDynamicView, and read only by hideDynamicView to end the dynamic-route
     * scene. Before the first dynamic view it stays null and that call is skipped.
     */
    public DiDiNavigationContract.INavigationPresenter navigationPresenter;

    public NavFullViewV2(Context context) {
        this(context, null);
    }

    public NavFullViewV2(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr on to the three-argument constructor.
        this(context, attrs, -1);
    }

    /**
     * Defaults: day skin, a 1.6 width-to-height ratio for the big picture, status bar shown, no
     * touch-to-close guide, and new UI X off.
     */
    public NavFullViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, DaySkinProvider.getInstance(), 1.6f, true,
                false, false);
    }

    /**
     * The skin, guide and new UI X fields must be set before init, because init calls updateSkin
     * with skinProvider and reads mIsUseNewUiX.
     */
    public NavFullViewV2(Context context, AttributeSet attrs, int defStyleAttr, SkinProvider _skinProvider,
                         float scale, boolean showStatusBar, boolean showGuide, boolean mIsUseNewUiX) {
        super(context, attrs, defStyleAttr);
        this.skinProvider = _skinProvider;
        this.mIsShowTouchToCloseGuide = showGuide;
        this.mIsUseNewUiX = mIsUseNewUiX;
        init(scale, showStatusBar);
    }

    /**
     * Inflates the layout into this view and looks up every child. It sets the starting
     * visibilities: error layout, big card and illegal card hidden, button panel shown. Then it
     * applies the skin and sizes the big card and card margins. Every later method assumes these
     * lookups succeeded.
     */
    private void init(float scale, boolean showStatusBar) {
        // Measured once and used both for the status-bar widgets and for the card top margins in
        // resizeCardViewMargins.
        int statusHeight = ScreenAdapter.getStatusBarHeight(getContext());
        inflate(getContext(), R.layout.nav_full_view_v2, this);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        navAllButtonView = findViewById(R.id.navAllButtonView);
        navCardView = findViewById(R.id.navCardView);
        navNormalCardLayout = findViewById(R.id.navNormalCardLayout);
        // The status-bar stub is inflated only here. Without it navStatusBgView and
        // navStatusBarWidget stay null, which is why updateSkin, updateVoiceStatus,
        // onMapVisibility and onDestroy check them for null.
        if (showStatusBar) {
            ViewStub viewStub = findViewById(R.id.navStatusBarViewStub);
            View statusBar = viewStub.inflate();
            navStatusBgView = statusBar.findViewById(R.id.navStatusBgView);
            navStatusBgView.setVisibility(View.VISIBLE);

            navStatusBarWidget = statusBar.findViewById(R.id.navStatusBarWidget);
            navStatusBarWidget.setGpsIconShow(false);
            navStatusBarWidget.setAlwaysNight(true);
            // The status-bar widget and its background both get exactly the system status bar
            // height, so the cards below line up with it.
            ViewGroup.LayoutParams statusBarLayoutParams = navStatusBarWidget.getLayoutParams();
            statusBarLayoutParams.height = statusHeight;
            navStatusBarWidget.setLayoutParams(statusBarLayoutParams);
            ViewGroup.LayoutParams statusBgLayoutParams = navStatusBgView.getLayoutParams();
            statusBgLayoutParams.height = statusHeight;
            navStatusBgView.setLayoutParams(statusBgLayoutParams);
        }
        navEdaEtaView = findViewById(R.id.navEdaEtaView);
        navNormalView = findViewById(R.id.navNormalView);
        navTouchToCloseView = findViewById(R.id.navTouchToCloseView);
        navBigInfoView = findViewById(R.id.navBigInfoViewV2);
        navBigBitmapView = findViewById(R.id.navBigBitmapView);

        navNormalCardView = findViewById(R.id.navNormalCardView);
        navIllegalParkingView = findViewById(R.id.navIllegalParkingView);
        navIllegalParkingInfoView = findViewById(R.id.navIllegalParkingInfoView);
        navRoadErrorCardLayout = findViewById(R.id.navRoadErrorCardLayout);
        navBigView = findViewById(R.id.navBigView);
        navRoadNetView = findViewById(R.id.navRoadNetView);
        navIllegalParkingTextView = findViewById(R.id.navIllegalParkingTextView);
        navIllegalParkingDivide = findViewById(R.id.navIllegalParkingDivide);
        navDataLoadingWidget = findViewById(R.id.navDataLoadingView);
        navDataRetryWidget = findViewById(R.id.navDataRetryView);
        // Retry, loading and off-road widgets start hidden. showLoading, showNavErrorView and
        // updateRoadNetCardView turn them on one at a time.
        navDataRetryWidget.setVisibility(GONE);
        navDataLoadingWidget.setVisibility(GONE);

        navRoadNetView.setVisibility(GONE);
        navBigView.setVisibility(View.GONE);
        navRoadErrorCardLayout.setVisibility(View.GONE);
        navAllButtonView.setVisibility(View.VISIBLE);
        navIllegalParkingView.setVisibility(GONE);

        // Must run after the lookups above, because updateSkin sets backgrounds on
        // navNormalCardView and navRoadErrorCardLayout.
        updateSkin();
        navAllButtonView.onSkin(skinProvider);

        // Read later only by getEdgependdingHeight in startRoadCondition.
        nav_normal_card_height = getResources().getDimensionPixelSize(R.dimen.nav_normal_card_height);

        // Big-card size first, then the status-bar margins. These two calls write separate layout
        // params, except that resizeCardViewMargins also adds a top margin to navBigView.
        resizeBigViewLayout(scale);
        resizeCardViewMargins(statusHeight);

        // In new UI X mode the close action comes from navNormalView instead of the touch-to-close
        // view. The lambda reads mNavigationPresenter at click time, so initNavigationPresenter
        // must have run before the user can press it.
        if (mIsUseNewUiX) {
            navTouchToCloseView.setVisibility(GONE);
            navNormalView.aJustForNewUiXClose(v -> {
                mNavigationPresenter.onCloseClick();
            });
        }

    }

    /**
     * Returns -1 when setOption has not run yet. onViewAdded reports -1 as 0 and any other scene
     * as scene + 1.
     */
    private int getCurScene() {
        if (option == null) return -1;
        return option.cur_scene;
    }

    /**
     * Picture width is the window width minus the big-info side margin on both sides. Picture
     * height is that width divided by scale, rounded. The bitmap view and the big card both get
     * the info-strip height plus the picture height. Example: a 1080 px window with 24 px margins
     * gives a width of 1032; at scale 1.6 the height is 1032 / 1.6 = 645, and the card is the info
     * height plus 645.
     */
    private void resizeBigViewLayout(float scale) {
        Context context = getContext();
        int width = UtilsFunction.getWindowWidth(context)
                - getResources().getDimensionPixelSize(R.dimen.nav_big_info_left_right_margin) * 2;

        ViewGroup.LayoutParams lp = navBigBitmapView.getLayoutParams();
        // Adding 0.5 before the int cast rounds to the nearest pixel for these positive values,
        // e.g. 645.4 becomes 645 and 645.6 becomes 646.
        int height = (int) (width / scale + 0.5f);
        lp.height = getResources().getDimensionPixelSize(R.dimen.nav_big_info_all_height_v2) + height;
        navBigBitmapView.setLayoutParams(lp);
        bigBitmapHeight = lp.height;

        ViewGroup.LayoutParams layoutParams = navBigView.getLayoutParams();
        layoutParams.height = lp.height;
        navBigView.setLayoutParams(layoutParams);
        bigviewHeight = layoutParams.height;

        // EnlargPicSetting's fields are static, so every instance of this view writes the same
        // shared picture size, and the last one built decides it.
        EnlargPicSetting.whRatio = scale;
        EnlargPicSetting.width = width;
        EnlargPicSetting.height = height;
        MR2Log.i(TAG, "resizeBigViewLayout scale:" + scale
                + ", width:" + width + ", bh:" + bigBitmapHeight + ", " + bigviewHeight);
    }

    /**
     * The parent layout handles its own skin first. The provider is stored before updateSkin so
     * that updateSkin reads the new one.
     */
    @Override
    public void onSkin(@NonNull SkinProvider _skinProvider) {
        super.onSkin(_skinProvider);

        this.skinProvider = _skinProvider;
        updateSkin();
    }

    /**
     * Re-reads skin resources by key and applies them to the status background (only if the status
     * bar was inflated), the normal and error cards (which share one background), and the
     * multi-route card if one was ever created.
     */
    public void updateSkin() {
        if (null != navStatusBgView) {
            navStatusBgView.setBackgroundColor(getResources().
                    getColor(skinProvider.getResourceInt("STATUS_BAR_BG_COLOR_V2")));
        }
        int navCardBgId = skinProvider.getResourceInt("FULL_NAV_CARD_BG_V2");
        navNormalCardView.setBackgroundResource(navCardBgId);
        navRoadErrorCardLayout.setBackgroundResource(navCardBgId);

        skinProvider.getResourceInt("navBigCardBgIcon");

        if (multiRouteCardView != null) {
            multiRouteCardView.onSkin(skinProvider);
        }
    }

    /**
     * The flag is stored here and also passed to the button panel. onNormalCardChanged and the
     * road-condition edge height read the stored copy.
     */
    @Override
    public void setIsAllowVoiceAssist(boolean isAllow) {
        mIsAllowVoiceAssist = isAllow;
        navAllButtonView.setIsAllowVoiceAssist(isAllow);
    }

    /**
     * Replaces any earlier dynamic route offer with a new one, the bright variant when isBright is
     * set. It wires the buttons to the given presenter and starts the countdown. The presenter
     * passed here is stored in navigationPresenter so hideDynamicView can end the scene later.
     * Listeners capture that presenter, not mNavigationPresenter.
     */
    @Override
    public void showDynamicView(ViewGroup parentView, long beforeRouteId, String localSuggestForeText,
                                int tripTime, int countDownSeconds, DiDiNavigationContract.INavigationPresenter presenter,
                                boolean isDay, int skinStyle, boolean isBetterThanCurRoute, boolean isNewRouteMainRoad, boolean showTextItem, DynamicRouteListener.TextParam textParam, boolean isNavComplete, boolean isBright) {
        this.navigationPresenter = presenter;
        // A null parent means the offer is laid over this view itself.
        if (parentView == null) {
            baseBottomWindowViewGroup = this;
        } else {
            baseBottomWindowViewGroup = parentView;
        }
        // The old view is hidden, its countdown stopped and its view detached before a new one is
        // created. This way an earlier countdown cannot fire a choose or cancel for an offer that
        // was replaced.
        if (navDynamicViewV2 != null) {
            navDynamicViewV2.setVisibility(GONE);
            navDynamicViewV2.destroyCountDown();
            removeViewByParent(navDynamicViewV2.getRealView());
        }
        // The zoom multi-route tips on the button panel are hidden so they don't overlap the
        // offer.
        navAllButtonView.hideMultiRouteTipsView();
        if (isBright) {
            navDynamicViewV2 = new NavDynamicViewV9(getContext(), isBright);
        } else {
            navDynamicViewV2 = new NavDynamicViewV2(getContext());
        }
        navDynamicViewV2.setDayAndNight(isDay, skinStyle);
        baseBottomWindowViewGroup.addView(navDynamicViewV2.getRealView());
        navDynamicViewV2.setSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button commits to the new route only when the view reports it as
                // selected. Otherwise confirm acts the same as cancel.
                if (navDynamicViewV2.isSelectedNewRoute()) {
                    presenter.chooseDynamicRoute("confirm");
                } else {
                    presenter.cancelDynamicRoute("cancel");
                }
            }
        });
        navDynamicViewV2.setCancelClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelDynamicRoute("cancel");
            }
        });
        navDynamicViewV2.setClickOldRouteClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a route in the offer only highlights that route on the map, by the id
                // the view reports. It does not choose it.
                presenter.highLightAvoidJamMapLine(navDynamicViewV2.getOldRouteId());
            }
        });
        navDynamicViewV2.setClickNewRouteClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.highLightAvoidJamMapLine(navDynamicViewV2.getNewRouteId());
            }
        });
        if (navDynamicViewV2 != null) {
            navDynamicViewV2.setVisibility(VISIBLE);
            navDynamicViewV2.showDynamicView(beforeRouteId, localSuggestForeText, tripTime, countDownSeconds, skinStyle, textParam, isNewRouteMainRoad, isNavComplete);
            // When the countdown runs out, isSuccess selects between auto-choosing the new route
            // and auto-cancelling. The third argument is true when the new route is on the main
            // road or better than the current one. The last argument is 0L.
            navDynamicViewV2.startCountDown(countDownSeconds, new INavDynamicView.AutoCloseListner() {
                @Override
                public void onAutoClose(boolean isSuccess) {
                    if (isSuccess) {
                        presenter.chooseDynamicRoute("auto");
                    } else {
                        presenter.cancelDynamicRoute("auto");
                    }

                }
            }, isNewRouteMainRoad || isBetterThanCurRoute, showTextItem, 0L);
        }
    }

    /**
     * After hideDynamicView the field still points to the detached view, but that view is GONE, so
     * this returns false.
     */
    @Override
    public boolean getNavDynamicViewVisible() {
        return navDynamicViewV2 != null
                && navDynamicViewV2.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the dynamic offer, the yaw prompt and the yaw-reason window first, so the multi-route
     * card appears alone. Then it replaces any earlier card. Here the list is the routes and
     * tripTime is passed with it. Tapping any item resets the zoom-back timer, and tapping any
     * item but the first shows a hint toast.
     */
    @Override
    public void showMultiRouteCard(ViewGroup parentView, boolean isDark, List<SimpleRoute> localSuggestForeText, String tripTime) {
        hideDynamicView();
        hideRoadYawWindow(false);
        hideYawReasonView("showMultiRouteCard");
        if (parentView == null) {
            baseBottomWindowViewGroup = this;
        } else {
            baseBottomWindowViewGroup = parentView;
        }
        if (multiRouteCardView != null) {
            // The shared pre-draw listener is removed from the old card before that card is
            // dropped, so it cannot fire later with stale heights.
            multiRouteCardView.getViewTreeObserver().removeOnPreDrawListener(multiRouteCardDrawListener);
            multiRouteCardView.setVisibility(GONE);
            removeViewByParent(multiRouteCardView);
        }
        multiRouteCardView = new NavOverviewMultiRouteCardView(getContext());
        multiRouteCardView.setDayNight(isDark);
        multiRouteCardView.setRoutes(localSuggestForeText, tripTime);
        multiRouteCardView.setOnItemClickListener((position, item) -> {
            if (mNavigationPresenter != null) {
                mNavigationPresenter.resetZoomBackTimer();
            }
            if (position != 0) {
                ToastHelper.showSighToast(getContext(), getContext().getString(R.string.nav_multi_route_click_option_route_tips));
            }
        });
        baseBottomWindowViewGroup.addView(multiRouteCardView);
        MR2Log.i(TAG, "view:" + String.valueOf(baseBottomWindowViewGroup));
        // Registered after addView, so when it fires the card has been measured and
        // getMeasuredHeight is valid.
        multiRouteCardView.getViewTreeObserver().addOnPreDrawListener(multiRouteCardDrawListener);
    }

    /**
     * Hides, stops and detaches the offer but keeps the field. It ends the dynamic-route scene
     * through navigationPresenter only after showDynamicView has set it.
     */
    @Override
    public void hideDynamicView() {
        if (navDynamicViewV2 != null) {
            navDynamicViewV2.setVisibility(GONE);
            navDynamicViewV2.destroyCountDown();
            removeViewByParent(navDynamicViewV2.getRealView());
        }
        if (navigationPresenter != null) {
            navigationPresenter.hideDynamicRouteScene();
        }
    }

    /**
     * Removes the card and its listener, then sets the button panel's bottom margin back to 0.
     * This undoes any push-up that multiRouteCardDrawListener applied. The field still points to
     * the detached card.
     */
    @Override
    public void hideMultiRouteCard() {
        if (multiRouteCardView != null) {
            multiRouteCardView.getViewTreeObserver().removeOnPreDrawListener(multiRouteCardDrawListener);
            multiRouteCardView.setVisibility(GONE);
            removeViewByParent(multiRouteCardView);
        }
        ViewGroup.LayoutParams layoutParams = navAllButtonView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams viewGroup = (ViewGroup.MarginLayoutParams) layoutParams;
            viewGroup.bottomMargin = 0;
            navAllButtonView.setLayoutParams(viewGroup);
        }
    }

    /**
     * Runs once per card, because it removes itself on the first pre-draw. Outside LIGHT mode, if
     * the space below the button panel is smaller than the card plus 5dp, it raises the panel by
     * the difference through its bottom margin. Example: parent bottom 2000, panel bottom 1900, so
     * 100 px is free. A 300 px card at density 3 needs 300 + 15 = 315, so the margin becomes 215.
     * mNavigationPresenter must already be set.
     */
    public final ViewTreeObserver.OnPreDrawListener multiRouteCardDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (multiRouteCardView != null) {
                multiRouteCardView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            NavigationAdapter.ViewMode mode = mNavigationPresenter.getCurNavMode();
            MR2Log.i(TAG, "nav mode=" + mode + ", view:" + String.valueOf(baseBottomWindowViewGroup));
            if (mode != NavigationAdapter.ViewMode.LIGHT && baseBottomWindowViewGroup != null) {
                int availableHeight = baseBottomWindowViewGroup.getBottom() - navAllButtonView.getBottom();
                int needHeight = multiRouteCardView.getMeasuredHeight() + UtilsFunction.dip(getContext(), 5);
                if (availableHeight < needHeight) {
                    ViewGroup.LayoutParams layoutParams = navAllButtonView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams viewGroup = (ViewGroup.MarginLayoutParams) layoutParams;
                        viewGroup.bottomMargin = needHeight - availableHeight;
                        navAllButtonView.setLayoutParams(viewGroup);
                    }
                }
            }
            // Returning false cancels this draw pass, so the frame is laid out again with the new
            // margin before anything is painted.
            return false;
        }
    };

    /**
     * Every top card is pushed below the status bar. The normal card layout grows by the status
     * height, and the error, card, big and illegal views get it as a top margin. Example: a 200 px
     * card with a 72 px status bar gives a 272 px layout, and the touch-to-close view is 272 px
     * plus 58dp. The casts depend on each view's parent type in the layout XML; a different parent
     * type throws ClassCastException.
     */
    private void resizeCardViewMargins(int statusHeight) {
        MR2Log.i(TAG, "resizeCardViewMargins:" + statusHeight);
        int normalCardHeight = getResources().getDimensionPixelSize(R.dimen.nav_normal_view_all_height);

        LinearLayout.LayoutParams normalLp = (LinearLayout.LayoutParams) navNormalCardLayout.getLayoutParams();
        normalLp.height = normalCardHeight + statusHeight;
        navNormalCardLayout.setLayoutParams(normalLp);

        FrameLayout.LayoutParams errLp = (FrameLayout.LayoutParams) navRoadErrorCardLayout.getLayoutParams();
        errLp.topMargin = statusHeight;
        navRoadErrorCardLayout.setLayoutParams(errLp);

        FrameLayout.LayoutParams cardLp = (FrameLayout.LayoutParams) navNormalCardView.getLayoutParams();
        cardLp.topMargin = statusHeight;
        navNormalCardView.setLayoutParams(cardLp);

        ViewGroup.LayoutParams touchLp = navTouchToCloseView.getLayoutParams();
        touchLp.width = LayoutParams.MATCH_PARENT;
        touchLp.height = normalLp.height + UtilsFunction.dip(getContext(), 58);
        navTouchToCloseView.setLayoutParams(touchLp);

        // The touch-to-close view gets the bare card height and the status height apart, not just
        // the combined layout height.
        navTouchToCloseView.setJustifyHeight(normalCardHeight, statusHeight);

        LinearLayout.LayoutParams bigLp = (LinearLayout.LayoutParams) navBigView.getLayoutParams();
        bigLp.topMargin = statusHeight;
        navBigView.setLayoutParams(bigLp);

        LinearLayout.LayoutParams illegalLp = (LinearLayout.LayoutParams) navIllegalParkingView.getLayoutParams();
        illegalLp.topMargin = statusHeight;
        navIllegalParkingView.setLayoutParams(illegalLp);
    }


    /**
     * Stores the presenter and wires every click listener to it. It then tells the presenter that
     * this V2 view is in use. The new quick-button flag is passed on only if setOption already
     * ran. A later setOption does not repeat it, so setOption must come first for that flag to
     * reach the presenter.
     */
    @Override
    public void initNavigationPresenter(DiDiNavigationContract.INavigationPresenter presenter) {
        this.mNavigationPresenter = presenter;
        initClickListener(presenter);
        if (null != mNavigationPresenter) {
            mNavigationPresenter.setUseNavFullViewV2(true);
            if (null != option) {
                mNavigationPresenter.setUseNavNewQuickBtn(option.useNewQuickBtn);
            }
        }
    }

    @Override
    public void setNavigationClickListener(DiDiNavigationContract.INavigationView.NavigationClickListener clickListener) {
        this.navigationClickListener = clickListener;
        if (null != navAllButtonView) {
            navAllButtonView.setNavigationClickListener(clickListener);
        }
    }

    /**
     * Each lambda captures the presenter argument, so these listeners keep it even if
     * initNavigationPresenter is called again with another presenter.
     */
    private void initClickListener(DiDiNavigationContract.INavigationPresenter presenter) {
        navAllButtonView.initClickListener(presenter);
        // Tapping the normal card or the ETA/EDA strip replays the current voice prompt and sends
        // a card-click report with the code shown.
        navNormalCardView.setOnClickListener(v -> {
            if (null != presenter) {
                presenter.playManualVoice();
            }
            NavigationOmegaReport.navCardClickReport("1");
        });
        navIllegalParkingView.setOnClickListener(v -> {
            if (null != presenter) {
                presenter.clickIllegalParkingView();
            }
        });
        // The tag comes from updateBigBitmap: "TYPE_CROSS" for junction data, which hides the big
        // picture and tells navigationClickListener, and "TYPE_NAV_END" for end-of-route data,
        // which hides the end picture. A missing or non-String tag makes the tap do nothing.
        navBigBitmapView.setOnClickListener(v -> {
            Object tagObj = navBigBitmapView.getTag();
            if (!(tagObj instanceof String)) {
                return;
            }
            final String tag = (String) tagObj;
            if (tag.equals("TYPE_CROSS")) {
                if (null != presenter) {
                    presenter.hideBigPicture(true, "click-BigBitmapView");
                }
                NavigationOmegaReport.navCardClickReport("5");
                if (null != navigationClickListener) {
                    navigationClickListener.onBigCardClick();
                }
            } else if (tag.equals("TYPE_NAV_END")) {
                if (null != presenter) {
                    presenter.hideNavEndBigPicture(true, "click-BigBitmapView");
                }
            }
        });

        // Reads the bitmap view's tag, not its own, because only navBigBitmapView is tagged, so
        // both views react to the same picture type. It reports "1" where the bitmap view reports
        // "5".
        navBigInfoView.setOnClickListener(v -> {
            final Object tagObj = navBigBitmapView.getTag();

            if (!(tagObj instanceof String)) {
                return;
            }
            final String tag = (String) tagObj;

            if (tag.equals("TYPE_CROSS")) {
                if (null != presenter) {
                    presenter.hideBigPicture(true, "click-BigInfoView");
                }
                NavigationOmegaReport.navCardClickReport("1");
                if (null != navigationClickListener) {
                    navigationClickListener.onBigCardClick();
                }
            } else if (tag.equals("TYPE_NAV_END")) {
                if (null != presenter) {
                    presenter.hideNavEndBigPicture(true, "click-BigInfoView");
                }
            }
        });

        navEdaEtaView.setOnClickListener(v -> {
            if (null != presenter) {
                presenter.playManualVoice();
            }
            NavigationOmegaReport.navCardClickReport("3");
        });

        navDataRetryWidget.initRetryClickListener(v -> {
            if (null != presenter) {
                presenter.onDataRetryClick();
            }
        });

        // Every close-gesture status goes to the presenter. ACTION_UP_EXECUTE first runs
        // onCloseClick so the card starts hiding before the presenter hears of it. No other status
        // changes the view here.
        navTouchToCloseView.setCloseStatusChangedListener(new NavTouchToCloseView.TouchToCloseStatusChangedListener() {
            @Override
            public void onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus status) {
                if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_EXECUTE) {
                    onCloseClick();
                }
                if (null != presenter) {
                    presenter.onCloseStatusChanged(status);
                }
            }

            @Override
            public void onTouchToCloseViewGone() {
            }
        });
    }

    /**
     * Decides how to close by what is on screen. A visible normal card slides away and the
     * presenter is told when the animation ends. A visible error card stops its animations and
     * tells the presenter at once. Otherwise only a log line is written. The false argument hides
     * the button panel along with the card.
     */
    private void onCloseClick() {
        if (navNormalCardView.getVisibility() == VISIBLE) {
            MR2Log.i(TAG, "onCloseClick, case 1");
            hideNavNormalCardView(() -> {
                if (null != mNavigationPresenter) {
                    mNavigationPresenter.onCloseClick();
                }
            }, "onCloseClick", 0L, false);
        } else if (navRoadErrorCardLayout.getVisibility() == VISIBLE) {
            MR2Log.i(TAG, "onCloseClick, case 2");
            if (null != navRoadNetView && navRoadNetView.getVisibility() == VISIBLE) {
                navRoadNetView.stopAnimation();
            }
            if (null != navDataLoadingWidget && navDataLoadingWidget.getVisibility() == VISIBLE) {
                navDataLoadingWidget.stopAnimation();
            }
            if (null != mNavigationPresenter) {
                mNavigationPresenter.onCloseClick();
            }
        } else {
            MR2Log.i(TAG, "onCloseClick, case 3");
        }
    }

    @Override
    public View getRealNavigationView() {
        return this;
    }

    /**
     * Volume key handling is offered only when init obtained the audio service.
     */
    @Override
    public boolean isOnKeyDownAction() {
        return audioManager != null;
    }

    /**
     * Volume up and down change the music stream by one step and show the system volume UI with a
     * click sound. Returning true consumes the key. All other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Does nothing unless the normal card layout is on screen, so loading never appears over the
     * big or illegal card. Otherwise it shows only the loading widget in the error layout and
     * records the normal card as not shown, which hides the voice-assist button.
     * navNormalCardView's own visibility is not changed.
     */
    @Override
    public void showLoading() {
        if (navNormalCardLayout.getVisibility() != VISIBLE) {
            MR2Log.i(TAG, "showLoading, but navNormalCardLayout not VISIBLE, return");
            return;
        }
        navRoadErrorCardLayout.setVisibility(VISIBLE);
        navDataRetryWidget.setVisibility(GONE);
        navRoadNetView.setVisibility(GONE);
        navDataLoadingWidget.setVisibility(VISIBLE);
        navDataLoadingWidget.startAnimation();
        onNormalCardChanged("showLoading", false);
    }

    /**
     * Clears the error layout only when loading is what it shows, so a retry or off-road state
     * stays in place. It then records the normal card as shown again.
     */
    @Override
    public void hideLoading() {
        if (navRoadErrorCardLayout.getVisibility() == VISIBLE &&
                navDataLoadingWidget.getVisibility() == VISIBLE) {
            navDataLoadingWidget.stopAnimation();
            navRoadErrorCardLayout.setVisibility(GONE);
            navRoadNetView.setVisibility(GONE);
            navDataRetryWidget.setVisibility(GONE);
            navDataLoadingWidget.setVisibility(GONE);
            onNormalCardChanged("hideLoading", true);
        }
    }

    /**
     * Shows the normal layout with the guidance card replaced by the error layout. Code 1 shows
     * retry, 2 shows loading, 3 shows the off-road animation. The widgets being hidden also have
     * their animations stopped.
     */
    @Override
    public void showNavErrorView(int errCode) {
        setNavNormalCardLayoutVisibility(VISIBLE, "showNavErrorView-" + errCode);
        navNormalCardView.setVisibility(GONE);
        onNormalCardChanged("showNavErrorView-" + errCode, false);
        navRoadErrorCardLayout.setVisibility(VISIBLE);
        switch (errCode) {
            case 1:
                navDataLoadingWidget.setVisibility(GONE);
                navDataLoadingWidget.stopAnimation();
                navRoadNetView.setVisibility(GONE);
                navRoadNetView.stopAnimation();
                navDataRetryWidget.setVisibility(VISIBLE);
                break;
            case 2:
                navDataRetryWidget.setVisibility(GONE);
                navRoadNetView.setVisibility(GONE);
                navRoadNetView.stopAnimation();
                navDataLoadingWidget.setVisibility(VISIBLE);
                navDataLoadingWidget.startAnimation();
                break;
            case 3:
                navDataLoadingWidget.setVisibility(GONE);
                navDataLoadingWidget.stopAnimation();
                navDataRetryWidget.setVisibility(GONE);
                navRoadNetView.setVisibility(VISIBLE);
                navRoadNetView.startAnimation();
                break;
            // Any other code hides the error layout again and records the card as shown for the
            // voice-assist button. navNormalCardView stays GONE from the earlier line.
            default:
                navRoadErrorCardLayout.setVisibility(GONE);
                onNormalCardChanged("showNavErrorView-default code-" + errCode, true);
                break;
        }
    }

    /**
     * Makes the normal layout visible, which also hides the big and illegal cards. It clears any
     * error state and slides the card in. The button panel is set visible again when the animation
     * ends. Road-condition tracking starts only from this first show.
     */
    @Override
    public void firstShowNavNormalCardView() {
        setNavNormalCardLayoutVisibility(View.VISIBLE, "firstShowNavNormalCardView");
        navRoadErrorCardLayout.setVisibility(View.GONE);
        navRoadNetView.stopAnimation();
        navDataLoadingWidget.stopAnimation();
        navNormalCardView.setVisibility(VISIBLE);
        showNormalCardAnimation(new NavAnimationHelper.AnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                navAllButtonView.setVisibility(VISIBLE);
            }
        }, "firstShowNavNormalCardView", ANIM_TIME_SHOW);
        startRoadCondition();
    }

    /**
     * Gives the button panel's road-condition view live values through callbacks. The distance
     * comes from the presenter, or 0 without one. Orientation is always portrait.
     */
    private void startRoadCondition() {
        navAllButtonView.startRoadCondition(new MapRoadConditionsHolder.OuterDataListener() {
            @Override
            public float getDrivedDistance() {
                if (mNavigationPresenter != null) {
                    return mNavigationPresenter.getDrivedDistance();
                }
                return 0f;
            }

            // Edge height = view height - status bar - normal card height + 2.5dp, minus another
            // 55dp when voice assist is allowed. Example: 2200 - 72 - 400 + 8 = 1736 px, or 1736 -
            // 165 = 1571 px at density 3 with voice assist. It is read at call time, so it follows
            // later size changes.
            @Override
            public int getEdgependdingHeight() {
                int height = NavFullViewV2.this.getHeight()
                        - ScreenAdapter.getStatusBarHeight(NavFullViewV2.this.getContext())
                        - nav_normal_card_height
                        + UtilsFunction.dip(NavFullViewV2.this.getContext(), 2.5f);
                // leave room for the voice assistant button when it is allowed
                return mIsAllowVoiceAssist
                        ? height - UtilsFunction.dip(NavFullViewV2.this.getContext(), 55) : height;
            }

            @Override
            public boolean isLandscape() {
                return false;
            }
        });
    }

    /**
     * Near the road with the normal layout showing: an error layout (off-road, loading or retry)
     * is cleared and the guidance card returns. Near the road without the normal layout: only the
     * error layout is hidden. Off the road: the off-road animation replaces the guidance card, but
     * only while the normal layout is visible, so the big and illegal cards are never covered.
     */
    @Override
    public void updateRoadNetCardView(boolean isNearRoad) {
        if (isNearRoad) {
            if (navNormalCardLayout.getVisibility() == VISIBLE) {
                if (navRoadErrorCardLayout.getVisibility() == VISIBLE) {
                    navRoadNetView.stopAnimation();
                    navDataLoadingWidget.stopAnimation();
                    navRoadErrorCardLayout.setVisibility(View.GONE);
                    navRoadNetView.setVisibility(View.GONE);
                    navDataRetryWidget.setVisibility(View.GONE);
                    navDataLoadingWidget.setVisibility(View.GONE);
                    navNormalCardView.setVisibility(VISIBLE);
                    onNormalCardChanged("updateRoadNetCardView is NearRoad navNormalCardLayout 可见，navNormalCardView 不可见时", true);
                }
            } else {
                navRoadErrorCardLayout.setVisibility(View.GONE);
            }
        } else {
            if (navNormalCardLayout.getVisibility() == VISIBLE) {
                navRoadErrorCardLayout.setVisibility(VISIBLE);
                navDataRetryWidget.setVisibility(View.GONE);
                navDataLoadingWidget.setVisibility(View.GONE);
                navRoadNetView.setVisibility(View.VISIBLE);
                navRoadNetView.startAnimation();
                navNormalCardView.setVisibility(View.GONE);
                onNormalCardChanged("updateRoadNetCardView is not NearRoad navNormalCardLayout 可见，navNormalCardView " +
                        "可见时", false);
            }
        }

    }

    /**
     * Sets curNavCard first, then cancels a pending big-card hide (which drops the big view at
     * once), hides the error and illegal views, and slides the normal card out. The button panel
     * is hidden at the same time. The big card's show starts only from the hide animation's end.
     */
    @Override
    public void changeNormalToBig() {
        curNavCard = NAV_CARD_BIGVIEW;
        cancelBigHideAnim();
        if (navRoadErrorCardLayout.getVisibility() != GONE) {
            navRoadErrorCardLayout.setVisibility(GONE);
        }
        if (navIllegalParkingView.getVisibility() != GONE) {
            navIllegalParkingView.setVisibility(GONE);
        }

        hideNavNormalCardView(() -> {
            showNavBigCardView();
        }, "changeNormalToBig", 0, false);
    }

    /**
     * The title text is set before the animations, so the illegal card is already filled in when
     * it appears. The true argument keeps the button panel visible while the normal card hides.
     */
    @Override
    public void changeNormalToIllegal(String nextRoadStr, String illegalParkingStr) {
        curNavCard = NAV_CARD_ILLEGAL;
        cancelBigHideAnim();
        navIllegalParkingTextView.updateIllegalParkingTitle(nextRoadStr, illegalParkingStr);
        hideNavNormalCardView(() -> {
            showIllegalParkingView(null);
        }, "changeNormalToIllegal", ANIM_TIME_HIDE, true);
    }

    /**
     * The normal card comes back only if curNavCard is still NORMAL when the illegal card's hide
     * ends. A switch made during the animation wins.
     */
    @Override
    public void changeIllegalToNormal() {
        curNavCard = NAV_CARD_NORMAL;
        hideIllegalParkingView(new NavAnimationHelper.AnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                if (curNavCard == NAV_CARD_NORMAL) {
                    setNavNormalCardLayoutVisibility(View.VISIBLE, "changeIllegalToNormal");
                    showNormalCardAnimation(null, "changeIllegalToNormal", ANIM_TIME_SHOW);
                }
            }
        });
    }

    /**
     * Stops a big-card hide that has not finished, drops the animator reference, and hides the big
     * view at once instead of waiting for the hide to end.
     */
    private void cancelBigHideAnim() {
        if (null != bigHideAnimatorSet) {
            bigHideAnimatorSet.cancel();
            bigHideAnimatorSet = null;
            navBigView.setVisibility(View.GONE);
        }

    }

    /**
     * The button panel is hidden while the big card slides away. If the card is still NORMAL at
     * the end, the normal layout returns (hiding the big and illegal views), loading is shown
     * again if the presenter says a request is in progress, and the card appears with no extra
     * timing. The caller's callback runs only in that case, after the show animation.
     */
    @Override
    public void changeBigToNormal(NavAnimationHelper.AnimationEndCallback callback) {
        curNavCard = NAV_CARD_NORMAL;
        hideNavBigCardView(new NavAnimationHelper.AnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                if (curNavCard == NAV_CARD_NORMAL) {
                    setNavNormalCardLayoutVisibility(View.VISIBLE, "changeBigToNormal");
                    navNormalCardView.setVisibility(View.VISIBLE);
                    if (mNavigationPresenter != null && mNavigationPresenter.getNavigationRequestLoadingStatus()) {
                        showLoading();
                    }
                    showNormalCardAnimation(callback, "changeBigToNormal",
                            ANIM_TIME_NONE);
                }
            }

        });
    }

    private void hideNavBigCardView(NavAnimationHelper.AnimationEndCallback callback) {
        updateAllNavBtnStatus(false);
        doBigHideAnimator(callback);
    }

    /**
     * Remembers the drawable shown before the hide starts. At the end it clears the image view
     * only if that same drawable is still set, so a picture set during the animation stays on
     * screen. The remembered bitmap is recycled either way. The bitmap slides up by its full
     * height, then the info strip slides up 70dp. callback must be non-null.
     */
    private void doBigHideAnimator(NavAnimationHelper.AnimationEndCallback callback) {
        final ImageView imageView = navBigBitmapView.getNavBigBitmapImage();
        final BitmapDrawable lastDrawable = UtilsFunction.getImageViewDrawable(
                imageView);
        bigHideAnimatorSet = (AnimatorSet) new NavAnimationHelper().startAnimation(ANIM_TIME_NONE, bigHideAnimatorSet,
                new NavAnimationHelper.CreateAnimatorCallback() {
                    @Override
                    public Animator onCreateAnimator(boolean isBegin) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator infoView = ObjectAnimator.ofFloat(navBigInfoView, TRANSLATION_Y,
                                0, getAnimationDistance(navBigInfoView, isBegin, 70));

                        ObjectAnimator bitmapView = ObjectAnimator.ofFloat(navBigBitmapView, TRANSLATION_Y,
                                0, getAnimationDistanceWithTrueDistance(navBigBitmapView, isBegin, getNavBigBitmapViewHeight()));
                        // Bitmap first and info second: the picture leaves before the info strip
                        // above it, which is the reverse of the show order.
                        animatorSet.play(bitmapView).before(infoView);
                        return animatorSet;
                    }
                }, new NavAnimationHelper.AnimationEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        navBigView.setVisibility(View.GONE);

                        final BitmapDrawable curDrawable = UtilsFunction.getImageViewDrawable(
                                imageView);

                        if (null != curDrawable && curDrawable == lastDrawable) {
                            MR2Log.i(TAG, "doBigHideAnimator release last drawable");
                            //清除旧动画的图片，释放内存
                            imageView.setBackgroundDrawable(null);
                        }

                        if (null != lastDrawable) {
                            MR2Log.i(TAG, "doBigHideAnimator release last Bitmap");

                            Bitmap lastBitmap = lastDrawable.getBitmap();
                            if (null != lastBitmap && !lastBitmap.isRecycled()) {
                                lastBitmap.recycle();
                            }
                        }
                        callback.onAnimationEnd();
                        bigHideAnimatorSet = null;
                    }
                });
        bigHideAnimatorSet.start();
    }

    private int getNavBigBitmapViewHeight() {
        return bigBitmapHeight;
    }

    /**
     * The bitmap view stays INVISIBLE while the info strip slides down from -70dp. The info
     * animator's end listener shows it just before it slides down from minus its own height. The
     * button panel appears when the whole set ends.
     */
    private void showNavBigCardView() {
        navBigView.setVisibility(View.VISIBLE);
        navBigBitmapView.setVisibility(INVISIBLE);
        bigShowAnimatorSet = (AnimatorSet) new NavAnimationHelper()
                .startAnimation(ANIM_TIME_NONE, bigShowAnimatorSet, new NavAnimationHelper.CreateAnimatorCallback() {
                    @Override
                    public Animator onCreateAnimator(boolean isBegin) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator infoView = ObjectAnimator.ofFloat(navBigInfoView, TRANSLATION_Y,
                                getAnimationDistance(navBigInfoView, isBegin, 70), 0);

                        infoView.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                navBigBitmapView.setVisibility(View.VISIBLE);
                            }
                        });
                        ObjectAnimator bitmapView = ObjectAnimator.ofFloat(navBigBitmapView, TRANSLATION_Y,
                                getAnimationDistanceWithTrueDistance(navBigBitmapView, isBegin, getNavBigBitmapViewHeight()), 0);
                        animatorSet.play(infoView).before(bitmapView);
                        return animatorSet;
                    }
                }, new NavAnimationHelper.AnimationEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        bigShowAnimatorSet = null;
                        updateAllNavBtnStatus(true);
                    }
                });
        bigShowAnimatorSet.start();
    }

    /**
     * Slides the illegal card up by 145dp, sets it GONE, and then runs the optional callback. The
     * animator field is set to null at the end so the next start begins fresh.
     */
    public void hideIllegalParkingView(NavAnimationHelper.AnimationEndCallback callback) {
        MR2Log.i(TAG, "hideIllegalParkingView");
        illegalHideAnimator = (ObjectAnimator) new NavAnimationHelper().startAnimation(ANIM_TIME_HIDE, illegalHideAnimator,
                new NavAnimationHelper.CreateAnimatorCallback() {
                    @Override
                    public Animator onCreateAnimator(boolean isBegin) {
                        return ObjectAnimator.ofFloat(navIllegalParkingView, TRANSLATION_Y,
                                0, getAnimationDistance(navIllegalParkingView, isBegin, 145));
                    }
                }, new NavAnimationHelper.AnimationEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        MR2Log.i(TAG, "hideIllegalParkingView onAnimationEnd");
                        navIllegalParkingView.setVisibility(View.GONE);
                        if (callback != null) {
                            callback.onAnimationEnd();
                        }
                        illegalHideAnimator = null;
                    }
                });
        illegalHideAnimator.start();
    }

    /**
     * The card is made visible before the slide-in starts from -145dp. The lane view, the option's
     * speed button and the button panel are shown at once, without waiting for the animation.
     */
    public void showIllegalParkingView(NavAnimationHelper.AnimationEndCallback callback) {
        MR2Log.i(TAG, "showIllegalParkingView");
        navIllegalParkingView.setVisibility(View.VISIBLE);
        illegalShowAnimator = (ObjectAnimator) new NavAnimationHelper().startAnimation(ANIM_TIME_SHOW, illegalShowAnimator,
                new NavAnimationHelper.CreateAnimatorCallback() {
                    @Override
                    public Animator onCreateAnimator(boolean isBegin) {
                        return ObjectAnimator.ofFloat(navIllegalParkingView, TRANSLATION_Y,
                                getAnimationDistance(navIllegalParkingView, isBegin, 145), 0);
                    }
                }, new NavAnimationHelper.AnimationEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        MR2Log.i(TAG, "showIllegalParkingView onAnimationEnd");
                        if (callback != null) {
                            callback.onAnimationEnd();
                        }
                        illegalShowAnimator = null;
                    }
                });
        illegalShowAnimator.start();
        navAllButtonView.showLaneView();
        navAllButtonView.setSpeedViewVisibility(option != null && option.speedBtnVisible);
        updateAllNavBtnStatus(true);
    }

    /**
     * The speed button shows only when asked to, an option is set, and that option allows it.
     */
    public void showSpeedView(boolean show) {
        navAllButtonView.setSpeedViewVisibility(show && option != null && option.speedBtnVisible);
    }

    @Override
    public boolean getBigViewVisible() {
        return navBigView.getVisibility() == View.VISIBLE;
    }

    /**
     * isBegin selects the view's current translationY. Otherwise the result is the given dp value
     * converted to pixels and negated, i.e. above the view's resting place. Example: 145dp at
     * density 3 gives -435 px.
     */
    private float getAnimationDistance(View targetView, boolean isBegin, int height) {
        if (isBegin) {
            return targetView.getTranslationY();
        } else {
            return -UtilsFunction.dip(getContext(), height);
        }
    }

    /**
     * Same as getAnimationDistance but takes a pixel distance as is. The big card uses it with
     * bigBitmapHeight.
     */
    private float getAnimationDistanceWithTrueDistance(View targetView, boolean isBegin, int height) {
        if (isBegin) {
            return targetView.getTranslationY();
        } else {
            return -height;
        }
    }

    /**
     * The whole button panel is shown or set GONE. Card transitions call this while animating.
     */
    @Override
    public void updateAllNavBtnStatus(boolean isVisibale) {
        navAllButtonView.setVisibility(isVisibale ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateZoomStatus(boolean clickable, int refer) {
        navAllButtonView.updateZoomStatus(clickable, refer);
    }

    @Override
    public void updatePayStatus(boolean visible, String imgUrl, int refer) {
        navAllButtonView.updatePayStatus(visible, imgUrl, refer);
    }

    @Override
    public void updateMainSideStatus(boolean isSide, int refer) {
        navAllButtonView.updateMainSideStatus(isSide, refer);
    }

    /**
     * The two-argument form treats the voice assistant as not opened.
     */
    @Override
    public void updateQuickSettingStatus(boolean isSettingDown, int refer) {
        navAllButtonView.updateQuickSettingStatus(isSettingDown, refer, false);
    }

    @Override
    public void updateQuickSettingStatus(boolean isSettingDown, int refer, boolean isVoiceAssOpened) {
        navAllButtonView.updateQuickSettingStatus(isSettingDown, refer, isVoiceAssOpened);
    }

    @Override
    public void updateBridgeStatus(boolean isOnBridge, int refer) {
        navAllButtonView.updateBridgeStatus(isOnBridge, refer);
    }

    @Override
    public boolean isNavMainSideBtnVisable() {
        if (null != navAllButtonView) {
            return navAllButtonView.isNavMainSideBtnVisable();
        }
        return false;
    }

    @Override
    public boolean isNavBridgeBtnVisable() {
        if (null != navAllButtonView) {
            return navAllButtonView.isNavBridgeBtnVisable();
        }
        return false;
    }

    @Override
    public void updateReportStatus(boolean isNormal, int refer) {
        navAllButtonView.updateReportStatus(isNormal, refer);
    }

    @Override
    public void updateNavContinueBtnStatus(boolean isShowMore) {
        if (null != navAllButtonView) {
            navAllButtonView.updateNavContinueBtnStatus(isShowMore);
        }
    }

    @Override
    public boolean isNavContinueBtnVisible() {
        if (null != navAllButtonView) {
            return navAllButtonView.isNavContinueBtnVisible();
        }
        return false;
    }

    @Override
    public void updateEtaEda(int edaTime, int dis) {
        if (null != navEdaEtaView) {
            navEdaEtaView.updateEtaEda(edaTime, dis);
        }
    }

    @Override
    public String getEDAText() {
        return navEdaEtaView.getEDAText();
    }

    @Override
    public String getETAText() {
        return navEdaEtaView.getETAText();
    }

    @Override
    public String getFormatETAText() {
        return navEdaEtaView.getFormatETAText();
    }

    /**
     * The next road name goes to all three info views, so whichever card shows next is already
     * current.
     */
    @Override
    public void updateNextRoadName(String nextRoadStr) {
        navNormalView.updateNextRoadName(nextRoadStr);
        navBigInfoView.updateNextRoadName(nextRoadStr);
        navIllegalParkingInfoView.updateNextRoadName(nextRoadStr);
    }

    @Override
    public void updateRouteLightLeft(int left) {
        navEdaEtaView.updateRouteLightCnt(left);
    }

    @Override
    public void updateVoiceStatus(boolean isOpen) {
        if (null != navStatusBarWidget) {
            navStatusBarWidget.setNavVoiceOpen(isOpen);
        }
    }

    /**
     * The normal card takes the first bitmap. The big and illegal cards both take needBigDrawable.
     */
    @Override
    public void updateDirectionIcon(Bitmap bitmap, Bitmap needBigDrawable) {
        navNormalView.updateDirectionImage(bitmap);
        navBigInfoView.updateDirectionImage(needBigDrawable);
        navIllegalParkingInfoView.updateDirectionImage(needBigDrawable);
    }

    /**
     * Only the normal card shows the raw distance value. The other cards get the formatted string
     * from updateNextDistanceView.
     */
    @Override
    public void updateNextDistanceValue(int distValue) {
        navNormalView.updateNextDistanceValue(distValue);
    }

    @Override
    public void updateNextDistanceView(boolean isSupportImmersiveMode,
                                       String disValueStr, String disUnitStr) {
        navNormalView.updateNextDistance(isSupportImmersiveMode, disValueStr, disUnitStr);
        navBigInfoView.updateNextDistance(isSupportImmersiveMode, disValueStr, disUnitStr);
        navIllegalParkingInfoView.updateNextDistance(isSupportImmersiveMode, disValueStr, disUnitStr);
    }

    @Override
    public void updateBigViewProgress(BigViewProgressData bigViewProgressData) {
        navBigInfoView.updateBigViewProgress(bigViewProgressData);
    }

    /**
     * Shows the road-condition view and then only turns on the indicators whose flags are true,
     * each with refer -1. A false flag leaves that indicator as it was. hideCommonView is what
     * turns them all off.
     */
    @Override
    public void showCommonView(boolean isSettingDown, boolean isSide, boolean onBridge, boolean isShowPayView, boolean isVoiceAssOpened) {
        MapRoadConditionsHolder mRoadConditionsHolder = getRoadConditionHolder();
        mRoadConditionsHolder.showRoadConditionView();
        if (isSettingDown) {
            updateQuickSettingStatus(true, -1, isVoiceAssOpened);
        }
        if (isSide) {
            updateMainSideStatus(true, -1);
        }
        if (onBridge) {
            updateBridgeStatus(true, -1);
        }
        if (isShowPayView) {
            updatePayStatus(true, "", -1);
        }
    }

    @Override
    public void hideCommonView() {
        MapRoadConditionsHolder mRoadConditionsHolder = getRoadConditionHolder();
        mRoadConditionsHolder.hideRoadConditionView();
        updateQuickSettingStatus(false, -1);
        updateMainSideStatus(false, -1);
        updateBridgeStatus(false, -1);
        updatePayStatus(false, "", -1);
    }

    @Override
    public void audioPermissionForbiddenInCallState(boolean isCallState) {
        navAllButtonView.audioPermissionForbiddenInCallState(isCallState);
    }

    @Override
    public void audioPermissionForbiden(boolean isClose) {
        navAllButtonView.audioPermissionForbiden(isClose);
    }

    /**
     * In big-card mode the panel's lane view is hidden again after the speed update, so only the
     * big picture shows lane details.
     */
    @Override
    public void updateSpeedStatus(boolean isOverSpeed, NavSpeedInfo speedInfo) {
        navAllButtonView.updateNormalSpeedStatus(isOverSpeed, speedInfo);
        if (curNavCard == NAV_CARD_BIGVIEW) {
            navAllButtonView.hideLaneView();
        }
    }

    @Override
    public void updateHighWayStatus(int cameraTxtResId) {
        navNormalView.updateHighWayStatus(cameraTxtResId);
        navBigInfoView.updateHighWayStatus(cameraTxtResId);
        navIllegalParkingInfoView.updateHighWayStatus(cameraTxtResId);
    }

    @Override
    public void updateHighWayStatus(boolean show, int type, boolean isHighSpeed) {
        navNormalView.updateHighWayStatus(show, type, isHighSpeed);
        navBigInfoView.updateHighWayStatus(show, type, isHighSpeed);
        navIllegalParkingInfoView.updateHighWayStatus(show, type, isHighSpeed);
    }

    /**
     * The status-bar clock is refreshed only when the map becomes visible and a status bar was
     * inflated.
     */
    @Override
    public void onMapVisibility(boolean isMapVisible) {
        if (isMapVisible && null != navStatusBarWidget) {
            navStatusBarWidget.updateTime();
        }
    }

    /**
     * Detaches from whatever the current parent is, which may be this view or a caller's
     * container. A view with no parent is ignored, so calling it twice is harmless.
     */
    private void removeViewByParent(View view) {
        if (null != view && null != view.getParent()) {
            ((ViewGroup) (view.getParent())).removeView(view);
            MR2Log.i(TAG, "removeViewByParent");
        }
    }

    /**
     * Replaces any earlier yaw prompt (the bright variant when isBright), adds it to the chosen
     * parent, and starts its timer with 0L. Either answer, including an automatic cancel, closes
     * the prompt through hideRoadYawWindow and sends one report. That report's click type is 0 for
     * confirm, 2 for an automatic cancel and 1 for a manual cancel.
     */
    @Override
    public void showRoadYawWindow(ViewGroup parentView, CachedNavigationData.RoadYawData roadYawData,
                                  boolean isDay, int navigationType, String oid, String routeId, String traceId,
                                  long showTime, DiDiNavigationContract.INavigationPresenter presenter, boolean isBright) {
        if (parentView == null) {
            baseBottomWindowViewGroup = this;
        } else {
            baseBottomWindowViewGroup = parentView;
        }
        if (navRoadYawView != null) {
            navRoadYawView.setVisibility(GONE);
            navRoadYawView.removeAllCallbacks();
            removeViewByParent(navRoadYawView.getRealView());
        }
        navAllButtonView.hideMultiRouteTipsView();
        if (isBright) {
            navRoadYawView = new NavRoadYawViewV9(getContext(), isBright);
        } else {
            navRoadYawView = new NavRoadYawView(getContext());
        }

        navRoadYawView.setDayAndNight(isDay);
        baseBottomWindowViewGroup.addView(navRoadYawView.getRealView());
        navRoadYawView.setRoadYawBtnClickListener(new ABSNavRoadYawView.IRoadYawBtnClickListener() {
            @Override
            public void onClick(float confidence, boolean isOK, boolean autoCancel) {
                MR2Log.i(TAG, "roadyaw onclick: , confidence: " + confidence + ", isSure: " + isOK + ", autoCancel: " + autoCancel);
                hideRoadYawWindow(isOK);
                MapNavOmega.add("map_navi_yaw_maintoside")
                        .add("orderid", oid)
                        .add("confidence", String.valueOf(confidence))
                        .add("type", String.valueOf(2))
                        .add("type_click", String.valueOf(isOK ? 0 : (autoCancel ? 2 : 1)))
                        .add("navi_type", Integer.valueOf(navigationType))
                        .add("dia_version", Integer.valueOf(roadYawData.dia_version))
                        .add("route_id", routeId)
                        .add("trace_id", traceId)
                        .add("yaw_type", Integer.valueOf(roadYawData.mainSideYawType))
                        .report();

            }
        });
        if (navRoadYawView != null) {
            navRoadYawView.setVisibility(VISIBLE);
            navRoadYawView.showRoadYawWindow(roadYawData.confidence, roadYawData.isMainRoad);
            navRoadYawView.startTimeTask(0L);
        }
    }

    /**
     * Acts only when a prompt exists. It removes the prompt and sets the field to null, so
     * forceCloseRoadYawWindow returns false afterwards. It then tells the presenter to restore the
     * default zoom and passes isOK on. mNavigationPresenter must be set whenever a prompt exists.
     */
    public void hideRoadYawWindow(boolean isOK) {
        if (navRoadYawView != null) {
            navRoadYawView.removeAllCallbacks();
            navRoadYawView.setVisibility(GONE);
            removeViewByParent(navRoadYawView.getRealView());
            navRoadYawView = null;
            mNavigationPresenter.resetToDefaltZoomBack();
            mNavigationPresenter.switchToYawRoadType(isOK);
        }
    }

    @Override
    public View addConditionOutLayout(View inflate) {
        return navAllButtonView.addConditionOutLayout(inflate);
    }

    @Override
    public void addOutLayout(View view) {
        navAllButtonView.addOutLayout(view);
    }

    @Override
    public void removeConditionOutLayout() {
        navAllButtonView.removeConditionOutLayout();
    }

    @Override
    public void removeOutLayout() {
        navAllButtonView.removeOutLayout();
    }

    @Override
    public void updateGpsStatus(int statusId) {
        if (null != navNormalView) {
            navNormalView.setGpsStatus(statusId);
        }
    }

    @Override
    public void updateGpsSignalView(boolean isShow) {
        navAllButtonView.onGpsSignalLow(isShow);
    }

    @Override
    public void resetGpsSpeedStatus() {
        navAllButtonView.resetGpsSpeedStatus();

    }

    @Override
    public MapRoadConditionsHolder getRoadConditionHolder() {
        return navAllButtonView.getRoadConditionsHolder();
    }

    @Override
    public void updateHighSpeedBigViewModeStatus(boolean isShow) {
        if (null != navAllButtonView) {
            navAllButtonView.updateHighSpeedBigViewModeStatus(isShow);
        }
    }

    @Override
    public void updateHighSpeedImmersionStatus(boolean isShow) {
        if (null != navAllButtonView) {
            navAllButtonView.updateHighSpeedImmersionStatus(isShow);
        }
    }

    /**
     * Top offset for content below the big card: status bar height plus the card height from
     * resizeBigViewLayout.
     */
    @Override
    public int getBigmodeTopMargin() {
        return ScreenAdapter.getStatusBarHeight(getContext()) + bigviewHeight;
    }

    /**
     * option must be non-null, because its scene and change-mode flag are read without a check.
     * The ETA view gets only the scene, while the button panel gets the whole option.
     */
    @Override
    public void setOption(DiDiNavigationDefaultView.Option option) {
        this.option = option;
        if (null != navEdaEtaView) {
            navEdaEtaView.setOption(this.option.cur_scene);
        }
        if (null != navAllButtonView) {
            this.navAllButtonView.setOption(option);
        }
        setUseChangeModeBtn(this.option.useChangeModeBtn);


    }

    public void setUseChangeModeBtn(boolean isUse) {
        navAllButtonView.setUseChangeModeBtn(isUse);
    }

    /**
     * The tag tells the click handlers in initClickListener which hide call to make for this
     * picture.
     */
    @Override
    public void updateBigBitmap(NavEndData navEndData) {
        navBigBitmapView.setTag("TYPE_NAV_END");
        navBigBitmapView.updateBigBitmap(navEndData);
    }

    @Override
    public void updateBigBitmap(BigViewData bigViewData) {
        navBigBitmapView.setTag("TYPE_CROSS");
        navBigBitmapView.updateBigBitmap(bigViewData);
    }

    /**
     * Returns true only when a visible prompt was actually closed. A missing or already GONE
     * prompt gives false.
     */
    @Override
    public boolean forceCloseRoadYawWindow() {
        if (navRoadYawView == null || navRoadYawView.getVisibility() == GONE) {
            return false;
        }
        hideRoadYawWindow(false);
        return true;
    }

    /**
     * Removes any earlier feedback window, which also drops the upload model, then creates a new
     * model and view. The five exits each send a close report with their own code: confirm 1, deny
     * 2, countdown tap 3, auto-close 4, close button 5. Only confirm and deny upload the reason,
     * with 1 or 2, and show a thank-you toast.
     */
    @Override
    public void showYawReasonView(ViewGroup parentView, boolean isMainRoad, final int yawType, final String orderId, final String routeId, final long yawTime
            , final String uploadReason, final String showReason, DiDiNavigationContract.INavigationPresenter presenter, boolean isBright) {
        if (parentView == null) {
            baseBottomWindowViewGroup = this;
        } else {
            baseBottomWindowViewGroup = parentView;
        }
        hideYawReasonView("onShow");
        if (uploadYawReasonModel == null) {
            uploadYawReasonModel = new UploadYawReasonModel(getContext());
        }
        if (isBright) {
            navYawReasonView = new NavYawReasonViewV9(getContext(), isBright);
        } else {
            navYawReasonView = new NavYawReasonView(getContext());
        }

        navYawReasonView.setData(isMainRoad, showReason);
        baseBottomWindowViewGroup.addView(navYawReasonView.getRealView());

        navYawReasonView.setCloseClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationOmegaReport.navYawReasonCloseReport(yawType, orderId, routeId, yawTime, 5);
                hideYawReasonView("onCloseClick");
            }
        });
        navYawReasonView.setSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationOmegaReport.navYawReasonCloseReport(yawType, orderId, routeId, yawTime, 1);
                if (uploadYawReasonModel != null) {
                    uploadYawReasonModel.uploadYawReason(getContext(), orderId, 1, uploadReason);
                }
                hideYawReasonView("onSureClick");
                ToastHelper.showConfirmToast(getContext(), "收到反馈，平台将尽快核实优化");
            }
        });
        navYawReasonView.setCancelClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationOmegaReport.navYawReasonCloseReport(yawType, orderId, routeId, yawTime, 2);
                if (uploadYawReasonModel != null) {
                    uploadYawReasonModel.uploadYawReason(getContext(), orderId, 2, uploadReason);
                }
                hideYawReasonView("onCancelClick");
                ToastHelper.showConfirmToast(getContext(), "收到反馈，感谢您的上报");
            }
        });
        navYawReasonView.setCountDownClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationOmegaReport.navYawReasonCloseReport(yawType, orderId, routeId, yawTime, 3);
                hideYawReasonView("onCountDownClick");
            }
        });

        if (navYawReasonView != null) {
            navYawReasonView.setVisibility(VISIBLE);
            navYawReasonView.showYawReasonView(new INavYawReasonView.AutoCloseListener() {
                @Override
                public void onAutoClose() {
                    NavigationOmegaReport.navYawReasonCloseReport(yawType, orderId, routeId, yawTime, 4);
                    hideYawReasonView("onAutoClose");
                }
            });
        }
        // The show report is sent after the view starts its own display and auto-close timer.
        NavigationOmegaReport.navYawReasonShowReport(yawType, orderId, routeId, yawTime);
    }

    /**
     * Returns true only when a visible feedback window was closed. source is passed to the view
     * and written to the log.
     */
    @Override
    public boolean forceCloseYawReasonView(String source) {
        if (navYawReasonView == null || navYawReasonView.getVisibility() == GONE) {
            MR2Log.i(TAG, "forceCloseYawReasonView hideYawReasonView source = " + source + ", already closed");
            return false;
        }
        hideYawReasonView(source);
        return true;
    }

    /**
     * The upload model is cleared even when no view exists, so a later show always builds a new
     * one.
     */
    private void hideYawReasonView(String source) {
        if (navYawReasonView != null) {
            navYawReasonView.hideYawReasonView(source);
            removeViewByParent(navYawReasonView.getRealView());
            navYawReasonView = null;
        }
        uploadYawReasonModel = null;
    }

    @Override
    public void setLogoAndScalePresenter(LogoAndScalePresenter mLookAllRouteLogoAndScalePresenter) {
        if (null != navAllButtonView) {
            navAllButtonView.setLogoAndScalePresenter(mLookAllRouteLogoAndScalePresenter);
        }
    }

    /**
     * Highlighting happens only when a dynamic offer was created. If it was hidden, the detached
     * view still receives the id.
     */
    @Override
    public void onAvoidJamHighLightRoute(String routeId) {
        if (navDynamicViewV2 != null) {
            navDynamicViewV2.setHighLightByRouteId(routeId);
        }
    }

    @Override
    public void onCarPositionChange(int x, int y, float angle) {
        navAllButtonView.onCarPositionChange(x, y, angle);
    }

    @Override
    public void setNavMjoLayoutVisible(boolean isShowVoice) {
        navAllButtonView.setNavMjoLayoutVisible(isShowVoice);
    }

    @Override
    public boolean getNavMjoLayoutVisible() {
        return navAllButtonView.getNavMjoLayoutVisible();
    }

    /**
     * The panel gets both the stored allow flag and the card state, so the button shows only when
     * both permit it.
     */
    @Override
    public void updateVoiceAssistBtnStatus(boolean isNormalCardShow) {
        navAllButtonView.updateVoiceAssistBtnStatus(mIsAllowVoiceAssist, isNormalCardShow);
    }

    /**
     * The big picture and the button panel both receive the lane data. In big-card mode the
     * panel's lane view is hidden again right away, since only the big card shows it.
     */
    @Override
    public void onLaneLinePicture(int iconType, NavigationLaneDescriptor laneInfo, String maneuverId) {
        navBigBitmapView.onLaneLinePicture(iconType, laneInfo, maneuverId);
        navAllButtonView.onLaneLinePicture(iconType, laneInfo, maneuverId);
        if (curNavCard == NAV_CARD_BIGVIEW) {
            navAllButtonView.hideLaneView();
        }
    }

    @Override
    public void hideZoomMultiRouteTips() {
        if (navAllButtonView != null) {
            navAllButtonView.hideZoomMultiRouteTipsView();
        }
    }

    @Override
    public void showZoomMultiRouteTips(String with) {
        if (navAllButtonView != null) {
            navAllButtonView.showZoomMultiRouteTips(with);
        }
    }

    @Override
    public void setIsAllowNaviOverspeedAnim(boolean isAllow) {
        if (navAllButtonView != null) {
            navAllButtonView.setIsAllowNaviOverspeedAnim(isAllow);
        }
    }

    /**
     * Closes all four kinds of pop-up windows first; closing a yaw prompt also calls the
     * presenter. Then it clears the click listeners on the cards and retry widget, destroys every
     * child widget, and drops the pop-up parent reference.
     */
    @Override
    public void onDestroy() {
        if (null != navEdaEtaView) {
            navEdaEtaView.onDestroy();
        }
        hideMultiRouteCard();
        hideDynamicView();
        hideRoadYawWindow(false);
        hideYawReasonView("onDestroy");
        navNormalCardView.setOnClickListener(null);
        navBigBitmapView.setOnClickListener(null);
        navBigInfoView.setOnClickListener(null);
        navEdaEtaView.setOnClickListener(null);
        navDataRetryWidget.initRetryClickListener(null);
        navDataRetryWidget.onDestroy();
        navDataLoadingWidget.onDestroy();

        navRoadNetView.onDestroy();
        if (navStatusBarWidget != null) {
            navStatusBarWidget.onDestroy();
        }
        navAllButtonView.onDestroy();
        navBigBitmapView.onDestroy();
        navTouchToCloseView.onDestroy();
        navNormalView.onDestroy();
        baseBottomWindowViewGroup = null;
    }

    /**
     * Lighter than onDestroy: the button panel is told it was removed, the ETA view is destroyed
     * and the big card hidden. Listeners and the other children stay as they are.
     */
    @Override
    public void onRemove() {
        if (navAllButtonView != null) {
            navAllButtonView.onRemove();
        }
        if (navEdaEtaView != null) {
            navEdaEtaView.onDestroy();
        }
        navBigView.setVisibility(View.GONE);
    }

    @Override
    public void setNavCloseCallback(OnNavCloseCallback callback) {
    }

    @Override
    public void onDisplayTrafficCause(TrafficCauseInfo info) {
        if (null != navAllButtonView) {
            navAllButtonView.onDisplayTrafficCause(info);
        }
    }

    @Override
    public void onShowHighwayFacility(ArrayList<NavHighwayFacility> onShowHighwayFacility) {
        if (null != navAllButtonView) {
            navAllButtonView.onShowHighwayFacility(onShowHighwayFacility);
        }
    }

    @Override
    public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> onUpdateHighwayFacility) {
        if (null != navAllButtonView) {
            navAllButtonView.onUpdateHighwayFacility(onUpdateHighwayFacility);
        }
    }

    @Override
    public void onHideHighwayFacility() {
        if (null != navAllButtonView) {
            navAllButtonView.onHideHighwayFacility();
        }
    }

    /**
     * Records whether the normal card is showing and sets the voice-assist button from it. The
     * button is on only when the voice-pack panel is hidden, assist is allowed and the card is
     * shown. Every other combination turns it off.
     */
    private void onNormalCardChanged(String src, boolean isShow) {
        isNormalCardShow = isShow;
        MR2Log.i(TAG, "onNormalCardChanged:" + src + ", isShow:" + isShow + "， isAllow:" + mIsAllowVoiceAssist);

        if (navAllButtonView.isMjoLayoutVisible()) { // 语音包面板显示，语音助手需要隐藏
            updateVoiceAssistBtnStatus(false);
        } else if (mIsAllowVoiceAssist) {
            if (isNormalCardShow) {
                updateVoiceAssistBtnStatus(true);
                return;
            }
            updateVoiceAssistBtnStatus(false);
            src.equals(NORMAL_CHANGE_SOURCE_TOVOICE);
        } else {
            updateVoiceAssistBtnStatus(false);
        }
    }

    /**
     * Returns at once in new UI X mode, so neither the guide nor its report happens. Otherwise
     * only the first call schedules the touch-to-close guide 500 ms later and reports the scene as
     * getCurScene()+1, or 0 when no option is set.
     */
    @Override
    public void onViewAdded() {
        MR2Log.i(TAG, "onViewAdded");
        if (mIsUseNewUiX) {
            return;
        }
        mViewShowTimes++;
        if (mViewShowTimes == 1) {
            postDelayed(() -> navTouchToCloseView.showGuideView(mIsShowTouchToCloseGuide), 500);
            NavigationOmegaReport.naviGuideMaskShow(NavigationGlobalInfo.getInstance().getUserId(), NavigationGlobalInfo.getInstance().getCityId(), getCurScene() != -1 ? getCurScene() + 1 : 0);
        }
    }

    /**
     * Slides the normal card from -145dp to its resting place, or from its current offset when
     * isBegin is used. At the end the caller's callback runs before the card is recorded as shown.
     * Lane view, speed button and button panel are shown at once. The field keeps the running
     * animator so a hide can cancel it.
     */
    private void showNormalCardAnimation(NavAnimationHelper.AnimationEndCallback callback, String source, long delayAnimTime) {
        MR2Log.i(TAG, "showNormalCardAnimation");
        normalShowAnimator = (ObjectAnimator) new NavAnimationHelper().startAnimation(delayAnimTime, normalShowAnimator, new NavAnimationHelper.CreateAnimatorCallback() {
            @Override
            public Animator onCreateAnimator(boolean isBegin) {
                return ObjectAnimator.ofFloat(navNormalCardView, TRANSLATION_Y,
                        getAnimationDistance(navNormalCardView, isBegin, 145), 0);
            }
        }, new NavAnimationHelper.AnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                MR2Log.i(TAG, "showNormalCardAnimation onAnimationEnd");
                if (callback != null) {
                    callback.onAnimationEnd();
                }
                onNormalCardChanged(source + "-onAnimationEnd", true);
                normalShowAnimator = null;
            }
        });
        normalShowAnimator.start();
        navAllButtonView.showLaneView();
        navAllButtonView.setSpeedViewVisibility(option != null && option.speedBtnVisible);
        updateAllNavBtnStatus(true);
    }

    /**
     * Hides the panel's lane view at once. The last flag goes straight to updateAllNavBtnStatus:
     * true keeps the button panel visible, false hides it until a show animation brings it back.
     */
    private void hideNavNormalCardView(NavAnimationHelper.AnimationEndCallback callback, String source, long delay, boolean hideQuickViewOnly) {
        MR2Log.i(TAG, "hideNavNormalCardView");
        navAllButtonView.hideLaneView();
        updateAllNavBtnStatus(hideQuickViewOnly);
        doNormalCardHideAnimator(callback, source, delay);
    }

    /**
     * A show animation still running is cancelled first, so the two don't drive the card's
     * translationY at the same time. The card is recorded as hidden before the slide starts. When
     * it ends, the normal layout (with the touch-to-close view) goes GONE and then callback runs,
     * so callback must be non-null.
     */
    private void doNormalCardHideAnimator(NavAnimationHelper.AnimationEndCallback callback, String source,
                                          long delayAnimTime) {
        if (null != normalShowAnimator) {
            normalShowAnimator.cancel();
            normalShowAnimator = null;
        }
        onNormalCardChanged(source, false);
        normalHideAnimator = (ObjectAnimator) new NavAnimationHelper().startAnimation(delayAnimTime, normalHideAnimator,
                new NavAnimationHelper.CreateAnimatorCallback() {

                    @Override
                    public Animator onCreateAnimator(boolean isBegin) {
                        return ObjectAnimator.ofFloat(navNormalCardView, TRANSLATION_Y,
                                0, getAnimationDistance(navNormalCardView, isBegin, 145));
                    }
                }, new NavAnimationHelper.AnimationEndCallback() {

                    @Override
                    public void onAnimationEnd() {
                        MR2Log.i(TAG, "hideNavNormalCardView onAnimationEnd");
                        setNavNormalCardLayoutVisibility(View.GONE, "doNormalCardHideAnimator-onAnimationEnd");
                        callback.onAnimationEnd();
                        normalHideAnimator = null;
                    }
                });
        normalHideAnimator.start();
    }

    /**
     * Showing the normal layout also hides the big and illegal cards, so two top cards are never
     * visible together. Hiding it leaves them alone. The touch-to-close view follows the layout,
     * except in new UI X mode where it stays GONE.
     */
    private void setNavNormalCardLayoutVisibility(int visibility, String src) {
        boolean isShow = visibility == VISIBLE;
        MR2Log.i(TAG, "setNavNormalCardLayoutVisibility:" + isShow + ", refer:" + src);
        if (isShow) {
            navBigView.setVisibility(View.GONE);
            navIllegalParkingView.setVisibility(GONE);
        }
        navNormalCardLayout.setVisibility(visibility);
        if (mIsUseNewUiX) {
            navTouchToCloseView.setVisibility(View.GONE);
        } else {
            navTouchToCloseView.setVisibility(visibility);
        }
    }

    /**
     * Only the not-closed case does anything: it shows a long toast and reports action 1 along
     * with the caller's from value. With isClose true the action stays -1 and nothing is reported.
     * Without a context or application context it returns early.
     */
    @Override
    public void checkMediaVoice(String from, boolean isClose) {
        if (getContext() == null || getContext().getApplicationContext() == null) {
            return;
        }

        int action = -1;
        if (!isClose) {
            action = 1;
            ToastHelper.showSighToast(getContext(), R.string.nav_close_voice_toast_text,
                    Toast.LENGTH_LONG);
            MR2Log.i(TAG, "checkMediaVoice 关闭导航声音");
        }
        if (action != -1) {
            NavigationOmegaReport.checkMediaVoiceReport(from, String.valueOf(action));
        }
    }
}
