/*
 * Shows up to two highway facility cards, each a service card or a charge card, stacked in a top
 * and a bottom slot inside an inflated root layout. onShowHighwayFacility rebuilds the cards from
 * the first one or two list entries. onUpdateHighwayFacility only refreshes distances on the cards
 * already built, and onHideHighwayFacility tears them down. After each rebuild or max-height
 * change, adjustItemsVisibility decides which slots fit under mMaxHeightInDp, sizes the root to
 * match, and records a board type that is reported once per shown list. The container is visible
 * only while immersion is on, big-view mode is off and data is available.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.utils.ViewUtils;
import com.didi.navi.core.model.NavHighwayFacility;
import com.fenrano.api.CollectionUtils;

import java.util.ArrayList;

/**
 * 高速服务区/收费站卡片容器，包含两张卡片视图
 */
public class HighSpeedServiceChargeContainer extends RelativeLayout {

    /**
     * Card heights in dp. Each pair constant is the root height for a top card of the first kind
     * above a bottom card of the second kind. The single constants are a lone near card.
     * TYPE_SERVICE_BOTTOM_HEIGHT is the far service card's own height, set by
     * HighSpeedServiceView. For example, SERVICE_AND_SERVICE is 151 and SERVICE alone is 89.
     */
    public static final float TYPE_SERVICE_AND_SERVICE_HEIGHT = 151.f;
    public static final float TYPE_CHARGE_AND_CHARGE_HEIGHT = 98.f;
    public static final float TYPE_CHARGE_AND_SERVICE_HEIGHT = 127.f;
    public static final float TYPE_SERVICE_AND_CHARGE_HEIGHT = 122.f;
    public static final float TYPE_SERVICE_HEIGHT = 89.f;
    public static final float TYPE_CHARGE_HEIGHT = 65.f;
    public static final float TYPE_SERVICE_BOTTOM_HEIGHT = 70.f;
    public static final float TYPE_CHARGE_BOTTOM_HEIGHT = 41.f;

    /**
     * Effectively no limit until setMaxHeight supplies one, so every card fits by default.
     */
    public static final float DEFAULT_MAX_HEIGHT = Float.MAX_VALUE;

    /**
     * Only the first two list entries ever become cards; any further entries are ignored.
     */
    public static final int MAX_CARD_NUM = 2;
    public static final String TAG = "HighSpeedServiceChargeContainer";
    /**
     * Kind codes from NavHighwayFacility.getKind(). Kind 1 builds a service card and any other
     * positive kind builds a charge card. These codes also serve as mBoardType when a single card
     * shows.
     */
    public static final int HIGHWAY_SERVICE_KIND = 1;
    public static final int HIGHWAY_CHARGE_KIND = 2;

    /**
     * 上、下view容器
     */
    public ViewGroup mTopContainer;
    public ViewGroup mBottomContainer;

    /**
     * 上、下卡片view
     */
    public BaseHighSpeedView mTopSpeedView;
    /**
     * With a single-entry list the card lives in the bottom slot, so a null top view with a
     * non-null bottom view is the normal one-card state.
     */
    public BaseHighSpeedView mBottomSpeedView;

    public ViewGroup mRootContainer;

    public Context mContext;

    /**
     * Available height in dp after this view's margins are removed; adjustItemsVisibility compares
     * card heights against it.
     */
    public float mMaxHeightInDp = DEFAULT_MAX_HEIGHT;

    /**
     * 0 means no card is shown, 1 or 2 means a single card, and 11, 22, 12 or 21 means a pair with
     * the top kind digit first. The value is passed to the show report.
     */
    public int mBoardType = 0;

    public boolean mIsImmersion;

    /**
     * True from a non-empty onShowHighwayFacility until the next hide or empty show. It gates both
     * visibility and the re-layout in setMaxHeight.
     */
    public boolean mIsDataAvailable;

    public boolean mIsBigViewMode;

    public String mOrderId;

    public int mOrderStage;

    /**
     * Reset on every non-empty show, so each new list is reported at most once even if the layout
     * is adjusted again later.
     */
    public boolean mOmegaReportedShown = false;

    public HighSpeedServiceChargeContainer(@NonNull Context context) {
        this(context, null);
    }

    public HighSpeedServiceChargeContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighSpeedServiceChargeContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the container layout into this view and caches the root and the two slot groups
     * that all later methods use.
     */
    private void init(Context context) {
        if (context == null) {
            return;
        }
        mContext = context;

        inflate(context, R.layout.didi_driver_navi_full_high_speed_service_charge_container, this);
        mRootContainer = findViewById(R.id.root_view);
        mTopContainer = findViewById(R.id.high_speed_top_layout);
        mBottomContainer = findViewById(R.id.high_speed_bottom_layout);
    }

    /**
     * Drops both cards and hides the container. mOmegaReportedShown is left as it is; the next
     * non-empty show resets it.
     */
    public void onHideHighwayFacility() {
        MR2Log.i(TAG, "onHideHighwayFacility");
        mTopContainer.removeAllViews();
        mBottomContainer.removeAllViews();
        mTopSpeedView = null;
        mBottomSpeedView = null;
        mIsDataAvailable = false;

        setVisibility(GONE);
    }

    /**
     * 展示高速信息卡片
     */
    public void onShowHighwayFacility(ArrayList<NavHighwayFacility> facilityList) {
        // Empty input only marks data unavailable and hides the container, leaving the old cards
        // in their slots.
        MR2Log.i(TAG, "onShowHighwayFacility");
        if (CollectionUtils.isEmpty(facilityList) || mContext == null) {
            mIsDataAvailable = false;
            updateVisibleStatus();
            MR2Log.i(TAG, "show data is null");
            return;
        }

        //每次添加都清空之前的container
        mTopContainer.removeAllViews();
        mBottomContainer.removeAllViews();
        mTopSpeedView = null;
        mBottomSpeedView = null;
        // Visibility is applied before the cards are built, so they are added to a container that
        // is already visible or gone depending on the immersion and big-view flags.
        mOmegaReportedShown = false;
        mIsDataAvailable = true;
        updateVisibleStatus();

        BaseHighSpeedView view;

        // With two or more entries, entry 0 becomes the near top card and entry 1 the far bottom
        // card. An entry that is null or has a kind <= 0 leaves its slot empty.
        if (facilityList.size() >= MAX_CARD_NUM) {
            NavHighwayFacility topDate = facilityList.get(0);
            NavHighwayFacility bottomDate = facilityList.get(1);
            if (topDate != null && topDate.getKind() > 0) {
                if (topDate.getKind() == HIGHWAY_SERVICE_KIND) {
                    view = new HighSpeedServiceView(mContext);
                } else {
                    view = new HighSpeedChargeView(mContext);
                }
                mTopSpeedView = view;
                mTopSpeedView.setViewData(topDate, true);
                mTopContainer.addView(mTopSpeedView);
            }

            if (bottomDate != null && bottomDate.getKind() > 0) {
                if (bottomDate.getKind() == HIGHWAY_SERVICE_KIND) {
                    view = new HighSpeedServiceView(mContext);
                } else {
                    view = new HighSpeedChargeView(mContext);
                }
                mBottomSpeedView = view;
                mBottomSpeedView.setViewData(bottomDate, false);
                mBottomContainer.addView(mBottomSpeedView);
            }
        } else {
            // A single entry goes to the bottom slot but is still drawn as the near card
            // (isNearest true), so the top slot stays empty.
            NavHighwayFacility date = facilityList.get(0);
            if (date != null && date.getKind() > 0) {
                if (date.getKind() == HIGHWAY_SERVICE_KIND) {
                    view = new HighSpeedServiceView(mContext);
                } else {
                    view = new HighSpeedChargeView(mContext);
                }
                mBottomSpeedView = view;
                mBottomSpeedView.setViewData(date, true);
                mBottomContainer.addView(mBottomSpeedView);
            }
        }

        // Sizes the root and chooses the visible slots for the new cards; this call may also send
        // the show report.
        adjustItemsVisibility(true, "onShowHighwayFacility");
    }

    /**
     * 更新高速卡片数据
     */
    public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> facilityList) {
        // Keeps the existing cards and only pushes new distances into them, using the same
        // index-to-slot mapping as onShowHighwayFacility. An empty list changes nothing.
        MR2Log.i(TAG, "onUpdateHighwayFacility");

        if (CollectionUtils.isEmpty(facilityList)) {
            MR2Log.i(TAG, "update data is null");
            return;
        }

        // Re-applies visibility from the current flags; mIsDataAvailable itself is not changed
        // here.
        updateVisibleStatus();

        if (facilityList.size() >= MAX_CARD_NUM) {
            NavHighwayFacility topDate = facilityList.get(0);
            NavHighwayFacility bottomDate = facilityList.get(1);
            if (topDate != null && mTopSpeedView != null) {
                mTopSpeedView.updateDistance((int) topDate.getRemanenDistance());
            }
            if (bottomDate != null && mBottomSpeedView != null) {
                mBottomSpeedView.updateDistance((int) bottomDate.getRemanenDistance());
            }
        } else {
            NavHighwayFacility date = facilityList.get(0);
            if (date != null && mBottomSpeedView != null) {
                mBottomSpeedView.updateDistance((int) date.getRemanenDistance());
            }
        }
    }

    /**
     * 调整可视化卡片的UI
     * 1、设置高度时，只计算可视化的卡片高度
     */
    private void adjustItemsVisibility(boolean showLog, String callFrom) {
        float rootHeightInDp = 0;
        mBoardType = 0;
        // When both cards exist, the pair height and the top card's single height are passed, so
        // the pair can fall back to showing the top card alone.
        if (mTopSpeedView != null && mBottomSpeedView != null) {
            if (mTopSpeedView instanceof HighSpeedServiceView && mBottomSpeedView instanceof HighSpeedServiceView) {
                mBoardType = 11;
                rootHeightInDp = adjustVisibilitiesByMaxHeight(TYPE_SERVICE_AND_SERVICE_HEIGHT, TYPE_SERVICE_HEIGHT);
            } else if (mTopSpeedView instanceof HighSpeedChargeView && mBottomSpeedView instanceof HighSpeedChargeView) {
                mBoardType = 22;
                rootHeightInDp = adjustVisibilitiesByMaxHeight(TYPE_CHARGE_AND_CHARGE_HEIGHT, TYPE_CHARGE_HEIGHT);
            } else if (mTopSpeedView instanceof HighSpeedServiceView && mBottomSpeedView instanceof HighSpeedChargeView) {
                mBoardType = 12;
                rootHeightInDp = adjustVisibilitiesByMaxHeight(TYPE_SERVICE_AND_CHARGE_HEIGHT, TYPE_SERVICE_HEIGHT);
            } else if (mTopSpeedView instanceof HighSpeedChargeView && mBottomSpeedView instanceof HighSpeedServiceView) {
                mBoardType = 21;
                rootHeightInDp = adjustVisibilitiesByMaxHeight(TYPE_CHARGE_AND_SERVICE_HEIGHT, TYPE_CHARGE_HEIGHT);
            }
        } else if (mTopSpeedView == null && mBottomSpeedView == null) {
            mTopContainer.setVisibility(View.GONE);
            mBottomContainer.setVisibility(View.GONE);
        } else {
            // With one card, a lone top card is hidden along with its slot. A lone bottom card is
            // shown at its single height if it fits. For example, a charge card needs 65 dp, so a
            // max of 60 hides it and sets the board type to 0.
            if (mBottomSpeedView == null) {
                mTopContainer.setVisibility(View.GONE);
                mBottomContainer.setVisibility(View.GONE);
            } else {
                mTopContainer.setVisibility(View.GONE);
                float height = 0;
                if (mBottomSpeedView instanceof HighSpeedServiceView) {
                    mBoardType = HIGHWAY_SERVICE_KIND;
                    height = TYPE_SERVICE_HEIGHT;
                } else if (mBottomSpeedView instanceof HighSpeedChargeView) {
                    mBoardType = HIGHWAY_CHARGE_KIND;
                    height = TYPE_CHARGE_HEIGHT;
                }
                if (height != 0 && height > mMaxHeightInDp) {
                    mBottomContainer.setVisibility(View.GONE);
                    mBoardType = 0;
                    height = 0;
                } else {
                    mBottomContainer.setVisibility(View.VISIBLE);
                }
                rootHeightInDp = height;
            }
        }
        // The height is applied even when it is 0, which collapses the root when no card fits.
        if (rootHeightInDp >= 0) {
            RelativeLayout.LayoutParams lp = (LayoutParams) mRootContainer.getLayoutParams();
            lp.height = UtilsFunction.dip(mContext, rootHeightInDp);
            mRootContainer.setLayoutParams(lp);
        }
        // Reports once per shown list, and only when a card is actually visible. If nothing fitted
        // at show time, a later setMaxHeight that lets a card fit sends the report.
        if (!mOmegaReportedShown && mBoardType != 0) {
            NavigationOmegaReport.naviHighWayGuideBoardShow(mOrderId, mOrderStage, mBoardType);
            mOmegaReportedShown = true;
        }

        if (showLog) {
            MR2Log.i(TAG, "adjustItemsVisibility "
                    + " source:" + callFrom
                    + ", height:" + rootHeightInDp
                    + ", maxHeight:" + mMaxHeightInDp
                    + ", topView:" + (mTopSpeedView != null ? mTopSpeedView.getClass().getSimpleName() : "null")
                    + ", bottomView:" + (mBottomSpeedView != null ? mBottomSpeedView.getClass().getSimpleName() : "null")
                    + ", boardType:" + mBoardType
            );
        }
    }

    /**
     * Returns the root height in dp. That is the pair height when it fits; otherwise the top
     * card's single height, with only the top slot shown and mBoardType changed to that card's
     * kind; otherwise 0 with both slots hidden. For example, two service cards with a max of 120
     * dp: 151 > 120 but 89 <= 120, so only the top card shows at 89 dp and the board type becomes
     * 1.
     */
    private float adjustVisibilitiesByMaxHeight(float topHeight, float bottomHeight) {
        if (mTopContainer == null || mBottomContainer == null) {
            mBoardType = 0;
            return 0;
        }
        if (topHeight > mMaxHeightInDp) {
            mBottomContainer.setVisibility(View.GONE);
            if (bottomHeight > mMaxHeightInDp) {
                mTopContainer.setVisibility(View.GONE);
                topHeight = 0;
                mBoardType = 0;
            } else {
                mTopContainer.setVisibility(View.VISIBLE);
                topHeight = bottomHeight;
                if (mTopSpeedView instanceof HighSpeedServiceView) {
                    mBoardType = HIGHWAY_SERVICE_KIND;
                } else if (mTopSpeedView instanceof HighSpeedChargeView) {
                    mBoardType = HIGHWAY_CHARGE_KIND;
                }
            }
        } else {
            mTopContainer.setVisibility(View.VISIBLE);
            mBottomContainer.setVisibility(View.VISIBLE);
        }
        return topHeight;
    }

    /**
     * 设置控件最大显示高度
     */
    public void setMaxHeight(String caller, float maxHeightInDp) {
        maxHeightInDp -= 0;
        // Subtracts this view's own top and bottom margins, converted from px to dp, so the limit
        // applies to the cards alone. For example, 160 dp available with 10 dp of margins leaves
        // 150, which is below the 151 needed by two service cards.
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if (lp != null) {
            maxHeightInDp -= ViewUtils.px2dp(getContext(), lp.topMargin + lp.bottomMargin);
        }

        // Re-layout happens only when the limit actually changes and cards exist; the caller name
        // is appended to the log source.
        if (Float.compare(mMaxHeightInDp, maxHeightInDp) != 0) {
            mMaxHeightInDp = maxHeightInDp;

            if (mIsDataAvailable) {
                adjustItemsVisibility(true, caller + "-setMaxHeight");
            }
        }
    }

    /**
     * Stores the report fields. Status 1 maps to stage 1 and status 4 to stage 2; any other status
     * keeps the previous stage.
     */
    public void setOmegaData(String orderId, int status) {
        this.mOrderId = orderId;
        if (status == 1) {
            this.mOrderStage = 1;
        } else if (status == 4) {
            this.mOrderStage = 2;
        }
    }

    /**
     * 大屏模式更新，大屏不显示
     */
    public void updateBigViewModeStatus(boolean isBigMode) {
        this.mIsBigViewMode = isBigMode;

        updateVisibleStatus();
    }

    public void updateImmersionStatus(boolean isImmersion) {
        this.mIsImmersion = isImmersion;

        updateVisibleStatus();
    }

    /**
     * The container shows only when all three hold: immersion on, big-view mode off, data
     * available. Any other combination sets GONE. Card state is untouched, so turning immersion
     * back on shows the same cards again.
     */
    private void updateVisibleStatus() {
        if (mIsImmersion && !mIsBigViewMode && mIsDataAvailable) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
