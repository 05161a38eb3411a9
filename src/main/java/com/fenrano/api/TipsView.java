/*
 * Renders a tips bubble inside this FrameLayout: init inflates one shared layout into the view,
 * and bindViews caches its text, arrow, icon, countdown and close subviews. setTips routes the
 * text to one of three TextViews based on singleLine and the text's length. setSideAndAlign first
 * shows the matching arrow and then picks the in and out animation resources that playInAnimation
 * and playOutAnimation load. Closing runs closeListener, then the out animation, then a posted
 * removeSelf that detaches the view, calls removeListener and lowers PopupContainer's active
 * count. The arrow helpers only ever make arrows visible, so hideAllArrows must run before a new
 * side is chosen.
 */
package com.fenrano.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.didi.sdk.base.privatelib.R;
import com.didi.sdk.view.tips.CountDownView;

/**
 * tips公共弹窗，用于支持各种弹窗的展示、样式和动画
 */
public class TipsView extends FrameLayout {

    public View closeButton;
    public View closeIcon;
    public View contentContainer;//内容容器
    public View textContainer;//文字内容容器
    /**
     * Stays in its layout state unless setCountDown receives a positive number of seconds.
     */
    public CountDownView countDown;
    /**
     * Holds the last text given to setTips, setMoreLineTips or updateTipsText; setSingleLine
     * re-renders from it.
     */
    public CharSequence tips;
    public View rootView;
    public View container;

    public TextView tipsTextOneLine;
    public TextView tipsTextTwoLine;
    public TextView tipsTextMoreLine;
    public ImageView guideIcon;
    public View guideCloseIcon;

    public View arrowTopLeft;
    public View arrowTopCenter;
    public View arrowTopRight;
    public View arrowBottomLeft;
    public View arrowBottomCenter;
    public View arrowBottomRight;

    public View arrowCenterLeft;
    public View arrowCenterRight;

    /**
     * Stored for callers through the getters and setters; they are separate from
     * setContainerMargins, which changes container's layout params.
     */
    public int topMargin;
    public int bottomMargin;
    public int rightMargin;
    public int mLeftMargin;

    /**
     * Read by setTips to use the one-line TextView whatever the text length.
     */
    public boolean singleLine;
    public boolean guideWireMode = false;
    /**
     * Once true, playInAnimation replaces three of the top animations with scale pops built in
     * code.
     */
    public boolean showGuideIcon = false;//是否展示引导图标

    /**
     * Resource ids chosen by setAnimRes; a value of 0 or less means no animation, and with
     * outAnimRes at 0 playOutAnimation removes the view at once.
     */
    public int inAnimRes;
    public int outAnimRes;
    /**
     * When set, removeSelf detaches the view through this container instead of through its direct
     * parent.
     */
    public PopupContainer parentContainer;

    /**
     * Hold the last values passed to setSideAndAlign.
     */
    public int side;
    public int alignment;

    /**
     * closeListener runs before the out animation when a close control is tapped; removeListener
     * runs with a null view after removal.
     */
    public OnClickListener removeListener;
    public OnClickListener closeListener;

    public Context mContext;
    /**
     * Every constructor goes through init, so the subview fields are bound before any setter can
     * be called.
     */
    public TipsView(Context context) {
        super(context);
        init(context);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Copies each subview from the inflated layout into a field and wires both close controls to
     * call closeListener and then playOutAnimation, so the bubble leaves the same way whichever
     * close is tapped.
     */
    private void bindViews(View layout) {
        container = layout.findViewById(R.id.tv_tips_content_container);
        tipsTextOneLine = (TextView) layout.findViewById(R.id.tv_tips_content_1_line);
        tipsTextTwoLine = (TextView) layout.findViewById(R.id.tv_tips_content_2_line);
        tipsTextMoreLine = (TextView) layout.findViewById(R.id.tv_tips_content_more_line);
        guideIcon = (ImageView) layout.findViewById(R.id.iv_guide);

        arrowTopCenter = layout.findViewById(R.id.iv_tc);
        arrowTopRight = layout.findViewById(R.id.iv_tr);
        arrowTopLeft = layout.findViewById(R.id.iv_tl);

        arrowBottomCenter = layout.findViewById(R.id.iv_bc);
        arrowBottomRight = layout.findViewById(R.id.iv_br);
        arrowBottomLeft = layout.findViewById(R.id.iv_bl);

        arrowCenterLeft = layout.findViewById(R.id.iv_lc);
        arrowCenterRight = layout.findViewById(R.id.iv_rc);

        closeButton = layout.findViewById(R.id.fl_close);
        closeIcon = layout.findViewById(R.id.iv_close);
        contentContainer = layout.findViewById(R.id.rl_container);
        textContainer = layout.findViewById(R.id.rl_text);
        countDown = (CountDownView) layout.findViewById(R.id.tips_count_down);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }

                //统一的动画退出，业务方关闭触发
                playOutAnimation();
            }
        });

        guideCloseIcon = layout.findViewById(R.id.iv_guide_close);

        // The frame close control starts hidden and is shown by setShowGuideIcon, which hides
        // closeButton instead; findViewById here searches this view's own tree, which already
        // holds the inflated layout.
        findViewById(R.id.iv_guide_frame_close).setVisibility(GONE);
        findViewById(R.id.iv_guide_frame_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }

                //统一的动画退出，业务方关闭触发
                playOutAnimation();
            }
        });

        //拦截下所有的点击事件
        setOnClickListener(null);
        // Sets the current time in milliseconds as the tag unless a tag is already present.
        if (getTag() == null) {
            setTag(System.currentTimeMillis());
        }
    }

    /**
     * Scales the bubble from zero to 102% over 200 ms, then from 102% back to 100% starting at 100
     * ms, both pivoting at the horizontal centre and bottom edge; fillAfter keeps the final scale
     * once the set ends.
     */
    private void playCenterScaleIn() {
        float scale = mContext.getResources().getDisplayMetrics().density;
        AnimationSet animationSet = null;
        ScaleAnimation an1 =
                new ScaleAnimation(0, 1.02f, 0, 1.02f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
        an1.setFillAfter(true);
        LinearInterpolator linInt = new LinearInterpolator();
        animationSet = new AnimationSet(true);
        an1.setInterpolator(linInt);
        an1.setDuration(200);

        ScaleAnimation an2 =
                new ScaleAnimation(1.02f, 1.0f, 1.02f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
        an2.setFillAfter(true);
        LinearInterpolator linInt2 = new LinearInterpolator();
        an2.setInterpolator(linInt2);
        an2.setDuration(200);
        an2.setStartOffset(100);

        animationSet.addAnimation(an1);
        animationSet.addAnimation(an2);
        startAnimation(animationSet);
    }

    /**
     * The same two-step pop as playCenterScaleIn, but pivoting at 5% of the width so the bubble
     * grows from near its left edge.
     */
    private void playLeftScaleIn() {
        float scale = mContext.getResources().getDisplayMetrics().density;
        AnimationSet animationSet = null;
        ScaleAnimation an1 =
                new ScaleAnimation(0, 1.02f, 0, 1.02f, Animation.RELATIVE_TO_SELF, 0.05f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
        an1.setFillAfter(true);
        LinearInterpolator linInt = new LinearInterpolator();
        animationSet = new AnimationSet(true);
        an1.setInterpolator(linInt);
        an1.setDuration(200);

        ScaleAnimation an2 =
                new ScaleAnimation(1.02f, 1.0f, 1.02f, 1.0f, Animation.RELATIVE_TO_SELF, 0.05f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
        an2.setFillAfter(true);
        LinearInterpolator linInt2 = new LinearInterpolator();
        an2.setInterpolator(linInt2);
        an2.setDuration(200);
        an2.setStartOffset(100);

        animationSet.addAnimation(an1);
        animationSet.addAnimation(an2);
        startAnimation(animationSet);
    }

    /**
     * The same pop pivoting at 95% of the width, so it grows from near the right edge, with each
     * step lasting 250 ms instead of 200 ms.
     */
    private void playRightScaleIn() {
        float scale = mContext.getResources().getDisplayMetrics().density;
        AnimationSet animationSet = null;
        ScaleAnimation an1 =
                new ScaleAnimation(0, 1.02f, 0, 1.02f, Animation.RELATIVE_TO_SELF, 0.95f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
        an1.setFillAfter(true);
        LinearInterpolator linInt = new LinearInterpolator();
        animationSet = new AnimationSet(true);
        an1.setInterpolator(linInt);
        an1.setDuration(250);

        ScaleAnimation an2 =
                new ScaleAnimation(1.02f, 1.0f, 1.02f, 1.0f, Animation.RELATIVE_TO_SELF, 0.95f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
        an2.setFillAfter(true);
        LinearInterpolator linInt2 = new LinearInterpolator();
        an2.setInterpolator(linInt2);
        an2.setDuration(250);
        an2.setStartOffset(100);

        animationSet.addAnimation(an1);
        animationSet.addAnimation(an2);
        startAnimation(animationSet);
    }

    /**
     * 从parent中移除自己
     */
    private void removeSelf() {
        // Removal is posted to the view's message queue, so it runs after the current call, such
        // as an animation-end callback, instead of changing the hierarchy during it.
        post(new Runnable() {
            @Override
            public void run() {
                if (parentContainer != null) {
                    parentContainer.removeView(TipsView.this);
                } else {
                    ViewParent parent = getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(TipsView.this);
                    }
                }

                // The listener and the shared count are updated even when the view had no parent
                // to be removed from.
                if (removeListener != null) {
                    removeListener.onClick(null);
                }
                // Lowers the shared count once for each removeSelf call.
                PopupContainer.decrementActiveCount();
            }
        });
    }

    /**
     * Entry point used by the out-animation listener; it delegates to removeSelf.
     */
    public static void removeTipsView(TipsView view) {
        view.removeSelf();
    }

    /**
     * 清除退出动画
     */
    public void clearOutAnimation() {
        // With outAnimRes at 0, playOutAnimation skips the animation and goes straight to
        // removeSelf.
        outAnimRes = 0;
    }

    /**
     * 隐藏所有的arrow箭头icon
     */
    public void hideAllArrows() {
        // Each arrow is null-checked, so this works even if the layout lacks some arrow ids.
        if (arrowTopLeft != null) {
            arrowTopLeft.setVisibility(GONE);
        }

        if (arrowTopCenter != null) {
            arrowTopCenter.setVisibility(GONE);
        }

        if (arrowTopRight != null) {
            arrowTopRight.setVisibility(GONE);
        }

        if (arrowBottomLeft != null) {
            arrowBottomLeft.setVisibility(GONE);
        }

        if (arrowBottomCenter != null) {
            arrowBottomCenter.setVisibility(GONE);
        }

        if (arrowBottomRight != null) {
            arrowBottomRight.setVisibility(GONE);
        }

        if (arrowCenterLeft != null) {
            arrowCenterLeft.setVisibility(GONE);
        }

        if (arrowCenterRight != null) {
            arrowCenterRight.setVisibility(GONE);
        }
    }

    public void playInAnimation() {
        // Does nothing until setSideAndAlign has set inAnimRes, so that call must come first.
        if (inAnimRes <= 0) {
            return;
        }

        // In guide-icon mode the top-left, top-right and top-centre resources are replaced by the
        // code-built pops; every other case loads the resource from XML as it is.
        if (showGuideIcon) {
            if (inAnimRes == R.anim.tips_anima_top_align_left_in) {
                playLeftScaleIn();
            } else if (inAnimRes == R.anim.tips_anima_top_align_right_in) {
                playRightScaleIn();
            } else if (inAnimRes == R.anim.tips_anima_top_center_in) {
                playCenterScaleIn();
            } else {
                startAnimation(AnimationUtils.loadAnimation(mContext, inAnimRes));
            }
        } else {
            startAnimation(AnimationUtils.loadAnimation(mContext, inAnimRes));
        }
    }

    public void playOutAnimation() {
        // With an out resource the view is removed when the animation ends; otherwise removal is
        // posted at once, so every path ends in removeSelf.
        if (outAnimRes > 0) {
            Animation outAnim = AnimationUtils.loadAnimation(mContext, outAnimRes);
            outAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeTipsView(TipsView.this);
                }
            });
            startAnimation(outAnim);
        } else {
            removeSelf();
        }
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getLeftMargin(){
        return mLeftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * 获取内容
     *
     * @return 实际是返回的tips内容
     */
    public String getTips() {
        // Returns null when no text has been set.
        return tips == null ? null : tips.toString();
    }

    public int getTopMargin() {
        return topMargin;
    }

    /**
     * Inflates the tips layout with this view as root and attaches it, so its views become
     * children of this FrameLayout before bindViews looks them up.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.v_common_tips, this, true);
        bindViews(rootView);
    }

    @Deprecated
    public void legacyNoOp() {
        // do nothing
    }

    @Deprecated
    public void setCloseRightMargin(int margin) {
    }

    /**
     * Checks the cases in order, and the first match sets both resources and returns. Example:
     * side 1 with alignment 2 matches the top align-left pair. A combination that matches nothing,
     * such as side 0 with alignment 0, leaves the previous resources unchanged.
     */
    private void setAnimRes(int side, int alignment) {
        if (side == 1 && alignment == 0) {
            inAnimRes = R.anim.tips_anima_top_center_in;
            outAnimRes = R.anim.tips_anima_top_center_out;
            return;
        }

        if (side == 2 && alignment == 0) {
            inAnimRes = R.anim.tips_anima_bottom_center_in;
            outAnimRes = R.anim.tips_anima_bottom_center_out;
            return;
        }

        if (side == 0 && alignment == 1) {
            inAnimRes = R.anim.tips_anima_center_left_in;
            outAnimRes = R.anim.tips_anima_center_left_out;
            return;
        }

        if (side == 0 && alignment == 2) {
            inAnimRes = R.anim.tips_anima_center_right_in;
            outAnimRes = R.anim.tips_anima_center_right_out;
            return;
        }

        if ((side == 1 && alignment == 3) || (side == 1 && alignment == 2)) {
            inAnimRes = R.anim.tips_anima_top_align_left_in;
            outAnimRes = R.anim.tips_anima_top_align_left_out;
            return;
        }

        if ((side == 1 && alignment == 4) || (side == 1 && alignment == 1)) {
            inAnimRes = R.anim.tips_anima_top_align_right_in;
            outAnimRes = R.anim.tips_anima_top_align_right_out;
            return;
        }

        if ((side == 2 && alignment == 3) || (side == 2 && alignment == 2)) {
            inAnimRes = R.anim.tips_anima_bottom_align_left_in;
            outAnimRes = R.anim.tips_anima_bottom_align_left_out;
            return;
        }

        if ((side == 2 && alignment == 4) || (side == 2 && alignment == 1)) {
            inAnimRes = R.anim.tips_anima_bottom_align_right_in;
            outAnimRes = R.anim.tips_anima_bottom_align_right_out;
            return;
        }

        // Sides 3 and 4 reuse the centre-side animations chosen by alignment alone; alignments 0,
        // 3 and 4 on these sides match nothing.
        if (alignment == 1 && (side == 3 || side == 4)) {
            inAnimRes = R.anim.tips_anima_center_left_in;
            outAnimRes = R.anim.tips_anima_center_left_out;
            return;
        }

        if (alignment == 2 && (side == 3 || side == 4)) {
            inAnimRes = R.anim.tips_anima_center_right_in;
            outAnimRes = R.anim.tips_anima_center_right_out;
        }
    }

    /**
     * 弹窗应展示在side的哪个位置，并设置相关箭头、动画等， 会主动进行show箭头
     */
    public void setSideAndAlign(int side, int alignment) {
        // The fields are stored before setAnimRes reads them back; showArrow only adds an arrow
        // and never hides one already visible.
        this.side = side;
        this.alignment = alignment;
        showArrow(side, alignment);
        setAnimRes(this.side, this.alignment);
    }

    /**
     * 根据side和alignment展示对应的箭头
     */
    public void showArrow(int side, int alignment) {
        // Side 1 shows an arrow on the bubble's bottom edge and side 2 on its top edge; sides 0, 3
        // and 4 use the centre side arrows.
        switch (side) {
            case 1:
                showBottomArrow(alignment);
                break;
            case 2:
                showTopArrow(alignment);
                break;
            case 0:
            case 3:
            case 4:
                showSideArrow(alignment);
                break;
            default:
                break;
        }
    }

    private void showBottomArrow(int align) {
        // Alignments 1 and 4 share the right arrow and 2 and 3 share the left one, the same pairs
        // setAnimRes groups together.
        switch (align) {
            case 0:
                arrowBottomCenter.setVisibility(VISIBLE);
                break;
            case 1:
            case 4:
                arrowBottomRight.setVisibility(VISIBLE);
                break;
            case 2:
            case 3:
                arrowBottomLeft.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showTopArrow(int align) {
        switch (align) {
            case 0:
                arrowTopCenter.setVisibility(VISIBLE);
                break;
            case 1:
            case 4:
                arrowTopRight.setVisibility(VISIBLE);
                break;
            case 2:
            case 3:
                arrowTopLeft.setVisibility(VISIBLE);
                break;

            default:
                break;
        }
    }

    private void showSideArrow(int align) {
        // Alignment 0 shows the bottom-centre arrow, 1 and 4 the centre-right arrow, and 2 and 3
        // the centre-left arrow.
        switch (align) {
            case 0:
                arrowBottomCenter.setVisibility(VISIBLE);
                break;
            case 1:
            case 4:
                arrowCenterRight.setVisibility(VISIBLE);
                break;
            case 2:
            case 3:
                arrowCenterLeft.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    private void setContainerHeight(int heightDp) {
        // Sets container back to wrap-content height and reassigns the params so the change
        // triggers a new layout.
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(lp);
    }

    /**
     * 设置内容容器四个边的外边距
     */
    public void setContainerMargins(int left, int top, int right, int bottom) {
        // The cast requires container's parent in the layout to be a FrameLayout; any other parent
        // type throws ClassCastException here and in the single-side setters below.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        container.setLayoutParams(lp);
    }

    /**
     * Applies the same size to all three text variants, so switching between them in setTips keeps
     * the size.
     */
    public void setTipsTextSize(int unit, float size) {
        if (tipsTextMoreLine != null) {
            tipsTextMoreLine.setTextSize(unit, size);
        }
        if (tipsTextOneLine != null) {
            tipsTextOneLine.setTextSize(unit, size);
        }

        if (tipsTextTwoLine != null) {
            tipsTextTwoLine.setTextSize(unit, size);
        }
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setContainerMarginBottom(int bottom) {
        // Each single-side setter changes one margin and keeps the other three.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.bottomMargin = bottom;
        container.setLayoutParams(lp);
    }

    public void setContainerMarginLeft(int left) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.leftMargin = left;
        container.setLayoutParams(lp);
    }

    public void setContainerMarginRight(int right) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.rightMargin = right;
        container.setLayoutParams(lp);
    }

    public void setContainerMarginTop(int top) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.topMargin = top;
        container.setLayoutParams(lp);
    }

    /**
     * 设置文字与关闭按钮区域最小间距
     *
     * @param rightMargin 间距
     */
    public void setContentAndCloseRightSpace(int rightMargin) {
        // Replaces all four paddings of textContainer, so any left, top or bottom padding becomes
        // 0.
        textContainer.setPadding(0, 0, rightMargin, 0);
    }

    /**
     * 设置主内容容器的左边距
     */
    public void setContentLeftMargin(int margin) {
        // Requires contentContainer to sit in a ConstraintLayout, or the cast throws.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) contentContainer.getLayoutParams();
        lp.leftMargin = margin;
        contentContainer.setLayoutParams(lp);
    }

    public void setCountDown(int countDownSecond) {
        // Zero or negative seconds leave the countdown as it is, so this call cannot hide it.
        if (countDownSecond > 0) {
            countDown.setVisibility(VISIBLE);
            countDown.setCountTimeSecond(countDownSecond);
        }
    }

    public void setCountDownListener(CountDownView.CountDownListener listener) {
        if (countDown != null) {
            countDown.setCountDownListener(listener);
        }
    }

    public void setGuideWireMode(boolean guideWireMode) {
        this.guideWireMode = guideWireMode;
    }

    public void setIcon(String icon) {
        // Loads the image at the given path or address through Glide into guideIcon; a value
        // StringUtils2 reports as empty leaves the current image.
        if (!StringUtils2.isEmpty(icon)) {
            Glide.with(mContext).load(icon).into(guideIcon);
        }
    }

    /**
     * 设置引导图标的图片资源
     */
    public void setIcon(int drawable) {
        guideIcon.setImageResource(drawable);
    }

    public void setLeftMargin(int leftMargin) {
        mLeftMargin = leftMargin;
    }

    public void setLines(int line) {
        // Affects only the multi-line TextView that setMoreLineTips uses.
        tipsTextMoreLine.setLines(line);
    }

    public void setMargins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        mLeftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    public void setMoreLineTips(@NonNull String tips) {
        setMoreLineTips((CharSequence) tips);
    }

    public void setMoreLineTips(@NonNull CharSequence tips) {
        this.tips = tips;
        // Empty text still replaces the stored tips but leaves the visible TextViews untouched.
        if (!TextUtils.isEmpty(tips)) {
            tipsTextMoreLine.setText(tips);
            tipsTextMoreLine.setVisibility(VISIBLE);
            tipsTextOneLine.setVisibility(GONE);
            tipsTextTwoLine.setVisibility(GONE);
        }
    }

    public void setmRemoveListener(OnClickListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setParentContainer(PopupContainer parent) {
        this.parentContainer = parent;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * 是否展示引导图标
     */
    public void setShowGuideIcon(boolean showGuideIcon) {
        //暂时支持true
        if (!showGuideIcon) {
            // A false value returns early, so guide mode cannot be switched off through this
            // method.
            return;
        }
        //展示引导时不展示关闭按钮
        this.showGuideIcon = showGuideIcon;
        // Swaps the close controls: the frame close in the guide layout appears and the standard
        // close button is hidden.
        guideIcon.setVisibility(VISIBLE);
        findViewById(R.id.iv_guide_frame_close).setVisibility(VISIBLE);
        closeButton.setVisibility(GONE);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        // Re-renders the stored text so the new single-line choice takes effect at once.
        if (tips != null && !StringUtils2.isEmpty(tips.toString())) {
            setTips(tips);
        }
    }

    public void setTips(@NonNull String tips) {
        setTips((CharSequence) tips);
    }

    /**
     * 设置文本
     */
    public void setTips(@NonNull CharSequence tips) {
        this.tips = tips;
        // Syncs the one-line view's paint size with its current text size before a variant is
        // chosen.
        tipsTextOneLine.getPaint().setTextSize(tipsTextOneLine.getTextSize());
        // All three variants are hidden first, so exactly one is visible afterwards; empty text
        // changes nothing visible.
        if (!TextUtils.isEmpty(tips)) {
            tipsTextOneLine.setVisibility(GONE);
            tipsTextTwoLine.setVisibility(GONE);
            tipsTextMoreLine.setVisibility(GONE);
            if (singleLine) {
                tipsTextOneLine.setText(tips);
                tipsTextOneLine.setVisibility(TextView.VISIBLE);
                setContainerHeight(40);
            } else {
                // Counts chars, not rendered width: 21 or more characters go to the two-line view
                // and 20 or fewer to the one-line view.
                if (tips.length() > 20) {
                    tipsTextTwoLine.setText(tips);
                    tipsTextTwoLine.setVisibility(TextView.VISIBLE);
                    setContainerHeight(57);
                } else {
                    tipsTextOneLine.setText(tips);
                    tipsTextOneLine.setVisibility(TextView.VISIBLE);
                    setContainerHeight(40);
                }
            }
        }
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * 更新气泡内容
     *
     * @param text 文字
     */
    public void setTipsText(@NonNull String text) {
        updateTipsText(text);
    }

    /**
     * 更新文字内容
     *
     * @param tips 文字
     */
    public void updateTipsText(@NonNull CharSequence tips) {
        // Keeps whichever variant is visible and swaps only its text, so unlike setTips a longer
        // text does not move to the two-line view; if none is visible, only the stored tips
        // changes.
        this.tips = tips;
        if (!TextUtils.isEmpty(tips)) {
            if (tipsTextOneLine.getVisibility() == VISIBLE) {
                tipsTextOneLine.setText(tips);
            } else if (tipsTextTwoLine.getVisibility() == VISIBLE) {
                tipsTextTwoLine.setText(tips);
            } else if (tipsTextMoreLine.getVisibility() == VISIBLE) {
                tipsTextMoreLine.setText(tips);
            }
        }
    }

    /**
     * 设置Tips气泡为橙色主题
     */
    public void applyOrangeStyle() {
        // Restyles only the top-left and bottom-right arrows; the other arrows keep their layout
        // look.
        container.setBackgroundResource(R.drawable.common_tips_orange_bg_shape);
        // 调整箭头样式
        ViewGroup.LayoutParams layoutParams = arrowTopLeft.getLayoutParams();
        // The arrow height also becomes the container's top and bottom margin, leaving room for an
        // arrow above or below the bubble.
        int height = (int) mContext.getResources().getDimension(R.dimen.dp_8);
        int width = (int) mContext.getResources().getDimension(R.dimen.tips_orange_triangle_width);

        layoutParams.width = width;
        layoutParams.height = height;
        arrowTopLeft.setBackgroundResource(R.drawable.tips_pic_orange_triangle);

        ViewGroup.LayoutParams layoutParams2 = arrowBottomRight.getLayoutParams();
        layoutParams2.width = width;
        layoutParams2.height = height;
        arrowBottomRight.setBackgroundResource(R.drawable.tips_pic_orange_triangle);
        setContainerMarginTop(height);
        setContainerMarginBottom(height);
    }
}
