/*
 * Shows a tips view inside a popup container at a position computed from an anchor view. attach
 * must run before showAt, since it records the anchor and builds the positioner from the status
 * bar height. showAt then measures the content, places it and starts its entry animation, and
 * dismiss clears the whole container.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class SimplePopup implements PopupHost{
	public PopupContainer container;
	public Context mContext;
	public boolean isRemoved;
	public TipsView contentView;
	public boolean animating = false;
	public TipsPositioner positioner;
	public boolean positioned = false;
	public View anchorView;
	public int statusBarOffset = 0;

	public SimplePopup(Context context, PopupContainer container) {
		mContext = context;
		this.container = container;
	}

	@Override
	@SuppressLint("WrongConstant")
	public void attach(View anchor, TipsView contentView) {
		anchorView = anchor;
		this.contentView = contentView;
		Rect frame = new Rect();
		Activity activity = (Activity) mContext;
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);		
		int statusBarHeight = frame.top;
		int uiOption = activity.getWindow().getDecorView().getSystemUiVisibility();
	    // When the decor view is laid out under the status bar, the status bar height is added to
	    // the content's top margin in addContentView.
	    if((uiOption & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 1024) {
			statusBarOffset = ScreenAdapter.getStatusBarHeight(mContext);
	    }
		positioner = new TipsPositioner(anchorView, statusBarHeight);
	}

	@Override
	public void showAt(int screenWidth, int screenHeight, int offset, int toX, int toY, boolean hasLeft) {
		isRemoved = false;
		// Measure specs of 0 are UNSPECIFIED in both axes, so the content reports its natural
		// size.
		contentView.measure(0, 0);
		int contentWidth = contentView.getMeasuredWidth();
		int contentHeight = contentView.getMeasuredHeight();
		Point p = positioner.computePosition(toX,toY, contentWidth, contentHeight, 0, screenWidth, screenHeight);
		// Negative coordinates are clamped to the container's top-left edge.
		if(p.x < 0){
			p.x = 0;
		}
		if(p.y < 0){
			p.y = 0;
		}
		addContentView(p.x,p.y,contentWidth, contentHeight);
		
		if(hasLeft){
			contentView.hideAllArrows();
		}else{
			contentView.setSideAndAlign(screenWidth, screenHeight);
		}
		
		contentView.setParentContainer(container);
		contentView.playInAnimation();
	}
	
	@Override
	public boolean isShow() {
		return !isRemoved;
	}


	@Override
	public void dismiss() {
		isRemoved =true;
		if(container != null){
			container.clear();
		}
	}


    private void addContentView(int screenX, int screenY, int width, int height){
    	TipsView anchorView = contentView;
    	FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The computed position is offset by the view's own left and top margins; its right and
        // bottom margins pass through unchanged.
        layoutParams.setMargins(    screenX + anchorView.getLeftMargin(),
        		screenY + anchorView.getTopMargin() + statusBarOffset,
        		anchorView.getRightMargin(),
        		anchorView.getBottomMargin()
                );
        container.addView(anchorView,layoutParams);
    }
}
