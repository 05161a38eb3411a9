/*
 * Hosts popups in a transparent full-screen FrameLayout that is added over the Activity's content
 * the first time a popup is shown. Every show method ends in showWithTag, which builds a TipPopup
 * with a countdown, or in showPopup, which builds a SimplePopup. Both attach the container,
 * replace popup with the new host, bind it to the anchor and content, show it and increment the
 * static activeCount. detach takes the container off screen but keeps its children. clear empties
 * and detaches it, notifies clearListener and resets the count. The attached flag pairs attaching
 * with detaching and gates the lifecycle callbacks.
 */
package com.fenrano.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.didi.sdk.base.privatelib.R;

/***
 * 弹出层容器，将浮层统一以视图方式加到ContentView中。
 * 通过addView方式加入的气泡会展示到Activity顶层的位置，不受其他UI元素影响。
 */

public class PopupContainer extends FrameLayout{

    public aih popupPlaceholderNeverUsed;

    /**
     * Holds the most recently shown popup host; each show replaces it, and dismissPopup acts on
     * this one only.
     */
    public PopupHost popup;

    public DismissListener clearListener;

    public Activity mActivity;

    /**
     * Static, so one count is shared by all containers. Each show adds one, decrementActiveCount
     * subtracts one and clear resets it to zero; isShowing reports any nonzero value.
     */
    public static int activeCount;

    /**
     * True while the container sits in the Activity's content view; attachToActivity and detach
     * check it so each does its work once per cycle.
     */
    public boolean attached = false;

    public PopupLifecycleListener lifecycleListener;

    public PopupContainer(@NonNull Activity activity, PopupLifecycleListener listener) {
        super(activity);
        lifecycleListener = listener;
        initActivity(activity);
    }

    public PopupContainer(@NonNull Activity activity){
        super(activity);
        initActivity(activity);
    }

    private void initActivity(Activity mActivity) {
        this.mActivity = mActivity;
        this.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 弹出数量减一
     */
    public static void decrementActiveCount() {
        activeCount--;
    }

    /**
     * 移除弹出层
     */
    @Deprecated
    private void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
        removeAllViews();
        activeCount = 0;
    }

    /**
     * 弹出是否在显示中
     */
    public static boolean isShowing() {
        return activeCount != 0;
    }

    /**
     * 由Activity移除，移除后Activity中将不再展示，但是上面添加的View不会被删除。
     * 在弹出新的Popup时，会重新attach。
     */
    public void detach() {
        // The flag is cleared before the parent check, so when the parent is missing or is not a
        // ViewGroup, onDetach is not called.
        if(!attached) {
            return;
        }
        attached = false;
        ViewParent parent = getParent();
        if(parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) parent).removeView(this);
        if(lifecycleListener != null) {
            lifecycleListener.onDetach();
        }

    }

    /**
     * Dismisses only the current popup host; the container stays attached and activeCount is
     * unchanged.
     */
    public void dismissPopup() {
        if(popup != null) {
            popup.dismiss();
        }
    }

    /**
     * 显示在指定view锚点位置
     * @param dialog
     * @param anchorView
     * @param anchorPosition
     * @see com.fenrano.api.PopupConstants.AnchorPosition
     * @param horizontalAlignment
     * @see com.fenrano.api.PopupConstants.HorizontalAlignment
     */
    public void showAt(@NonNull TipsView dialog, @NonNull View anchorView, int anchorPosition, int horizontalAlignment) {
        showAtOffset(dialog, anchorView, anchorPosition, horizontalAlignment, 0, 0);
    }

    /**
     * 显示在指定view锚点位置
     * @param dialog
     * @param anchorView
     * @param anchorPosition
     * @see com.fenrano.api.PopupConstants.AnchorPosition
     * @param horizontalAlignment
     * @see com.fenrano.api.PopupConstants.HorizontalAlignment
     */
    public void showAtOffset(@NonNull TipsView dialog, @NonNull View anchorView, int anchorPosition, int horizontalAlignment,int offsetRight,int offsetBottm) {
        showPopup(dialog, anchorView, anchorPosition,horizontalAlignment, offsetRight,offsetBottm,false);
    }
    /**
     * 显示在指定view锚点位置
     * @param dialog
     * @param anchorView
     * @param anchorPosition
     * @see com.fenrano.api.PopupConstants.AnchorPosition
     * @param horizontalAlignment
     * @see com.fenrano.api.PopupConstants.HorizontalAlignment
     */
    public void showAtFull(@NonNull TipsView dialog, @NonNull View anchorView, int anchorPosition, int horizontalAlignment,int offsetRight,int offsetBottm,int popDirection) {
        showWithTag(dialog, anchorView, anchorPosition,horizontalAlignment, offsetRight,offsetBottm,popDirection,0,"");
    }

    /**
     * 显示在指定view锚点位置
     * @param dialog
     * @param anchorView
     * @param anchorPosition
     * @param horizontalAlignment
     * @param offsetRight 右偏移
     */
    public void showAtRelative(@NonNull TipsView dialog, @NonNull View anchorView, int anchorPosition, int horizontalAlignment,int offsetRight) {
        showWithTag(dialog, anchorView, anchorPosition,horizontalAlignment, offsetRight,0,0,0,"");
    }

    public void showWithTagAt(@NonNull TipsView dialog, @NonNull View anchorView, int anchorPosition, int horizontalAlignment, int offsetRight, long duration, String prefix) {
        showWithTag(dialog, anchorView, anchorPosition,horizontalAlignment, offsetRight,0,0,duration,prefix);
    }

    public void showWithTag(@NonNull TipsView dialog, @NonNull View anchorView, int anchorPosition, int horizontalAlignment, int offsetRight,int offsetBottm,int preffer, long duration, String prefix) {
        // Despite the NonNull annotations, null input is ignored silently instead of throwing.
        if(dialog ==null || anchorView == null) {
            return;
        }
        attachToActivity();
        popup = new TipPopup(mActivity,this);
        popup.attach(anchorView,dialog);
        ((TipPopup) popup).setCountdown(duration,prefix);
        // The offsets fill the third and fourth arguments of showAt and the preferred direction
        // the fifth. showPopup instead passes 0 third and the offsets fourth and fifth.
        popup.showAt(anchorPosition, horizontalAlignment, offsetRight,offsetBottm, preffer, false);
        activeCount++;
    }
    public void showPopup(@NonNull TipsView dialog, @NonNull View anchorView, int anchorPosition, int horizontalAlignment, int offsetRight,int offsetBottm,boolean autoFit){
        if(dialog == null || anchorView == null) {
            return;
        }
        attachToActivity();

        // A SimplePopup gets no countdown; the caller's autoFit goes in the last argument.
        popup = new SimplePopup(mActivity,this);
        popup.attach(anchorView,dialog);
        popup.showAt(anchorPosition, horizontalAlignment, 0, offsetRight,offsetBottm,autoFit);
        activeCount++;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // A child that already has a parent is skipped instead of being handed to the framework,
        // which rejects such a child with an exception.
        if(child.getParent()!=null) {
            return;
        }
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index) {
        if(child.getParent()!=null) {
            return;
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(child.getParent()!=null) {
            return;
        }
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        if(child.getParent()!=null) {
            return;
        }
        super.addView(child, width, height);
    }


    /**
     * 清空所有View，移除弹出层。
     */
    public void clear() {
        // Children are removed first, then the container leaves the Activity, then clearListener
        // is told. The listener runs even if the container was not attached.
        removeAllViews();
        detach();
        if(clearListener!=null) {
            clearListener.onDismiss();
        }
        activeCount = 0;
    }

    public void setOnClearListener(DismissListener clearListener) {
        this.clearListener = clearListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    private void attachToActivity() {
        if(attached) {
            return;
        }
        attached = true;
        // Added on top of the existing content with MATCH_PARENT on both sides, so popups can be
        // placed anywhere in the window.
        mActivity.addContentView(this,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        // onShown fires only when the container is actually added, not on every show while it is
        // already attached.
        if(lifecycleListener!=null) {
            lifecycleListener.onShown();
        }
    }

    public interface PopupLifecycleListener {

        void onDetach();

        void onShown();
    }

}
