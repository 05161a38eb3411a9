/*
 * Shows a guide tip in stages. First an animated line and a ring appear at the anchor point; when
 * the line's enter animation ends, the tips view appears above them with an optional countdown.
 * attach must run before showAt to record the anchor and build the positioner. Once the content is
 * placed, positioned becomes false, and each global layout pass calls placeArrow to move all three
 * views with the anchor. This continues until a pass finds the point unchanged and the listener
 * removes itself; a layout change on the anchor registers it again. The exit animation's end, the
 * countdown's finish and direct calls all go through dismiss.
 */
package com.fenrano.api;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.didi.sdk.base.privatelib.R;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TipPopup implements PopupHost{
	public PopupContainer container;
	public Context mContext;
	public boolean isRemoved;
	public boolean animating = false;
	public boolean positioned = false;
	
	public TipsView contentView;
	public AnimatedGuideLineView animView;
	public ImageView ringView;
	public TipsPositioner positioner;

    public boolean layoutListening = false;

    /**
     * Display density, used to turn dp sizes into pixels with +0.5f rounding.
     */
    public float scale;
	public int marginBottom;
	public int arrowWidth;
	public int arrowOffsetBottom;
	public int arrowInset;
	public int screenWidth;
	public int screenHeight;
	public int anchorX;
	public int anchorY;
	public int offsetDp;
	/**
	 * Arrow point from the previous placeArrow pass. It is null after an anchor layout change, so
	 * the next pass cannot count as unchanged.
	 */
	public Point lastPosition;
	
	public long duration;
	public String messageTemplate;
	public View anchorView;
	public CountDownTimer countDownTimer;
	
	public TipPopup(Context context, PopupContainer container){
		mContext = context;
		this.container = container;
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		scale = dm.density;
	}

	@Override
	public void attach(View anchor, TipsView contentView) {
		anchorView = anchor;
		this.contentView = contentView;
		Rect frame = new Rect();
		Activity activity = (Activity) mContext;
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);		
		// The top of the window's visible frame is taken as the status bar height for the
		// positioner.
		int statusBarHeight = frame.top;
		positioner = new TipsPositioner(anchorView, statusBarHeight);
	}

	@Override
	public void showAt(int screenWidth, int screenHeight, int offsetDp, int toX, int toY, boolean hasLeft) {
		isRemoved = false;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.anchorX = toX;
		this.anchorY = toY;
		this.offsetDp = offsetDp;
		
		// While true, the global layout listener leaves the views alone until the enter animation
		// has placed the content.
		positioned = true;
		if(anchorView != null){
			anchorView.addOnLayoutChangeListener(layoutChangeListener);
			// Invoked once by hand so the global layout listener is registered now rather than on
			// the anchor's next layout change.
			layoutChangeListener.onLayoutChange(anchorView, 0,0,0,0,0,0,0,0);
		}
		
		// computePosition is asked for a zero-sized box with a 25 dp left offset; the returned
		// point becomes the bottom center of the line and the top center of the ring.
		int leftOffset = (int)(25*scale+0.5f);
        Point p2 = positioner.computePosition(toX, toY,
                0,
                0,
                leftOffset,
                screenWidth,
                screenHeight);
        arrowWidth = (int)(5 * scale + 0.5f);
        int unifiedOffset = offsetDp;
        arrowOffsetBottom = (int)(unifiedOffset * scale + 0.5f);
        arrowInset = (int)(6 * scale + 0.5f);
        // Example at density 2 with offsetDp 20: arrowWidth 10, arrowOffsetBottom 40, arrowInset
        // 12 and marginBottom 28, so the line is 10 by 28 px and ends exactly at the arrow point.
        marginBottom = arrowOffsetBottom - arrowInset;

        /*Animation params*/
        animView = new AnimatedGuideLineView(mContext);
        addAnimView(p2.x - arrowWidth / 2, p2.y - marginBottom, arrowWidth,
                arrowOffsetBottom - arrowInset);

        /* Ring Params*/
        int ringSize = (int) (12 *scale + 0.5f);
        // The 12 dp ring is centered horizontally on the point, with its top edge on it.
        addRingView(p2.x - ringSize / 2, p2.y, ringSize, ringSize);
	}
	
    private void setContent(String text) {
        try{
            // Each %s in the template is replaced with the number before the brace highlights are
            // styled; nothing happens without a template.
            if (null != contentView && !StringUtils2.isEmpty(messageTemplate)) {
                contentView.updateTipsText(
                        formatHighlight(messageTemplate.replace("%s", text))
                );
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
	
    private void placeArrow(){
        int leftOffset = (int)(25*scale+0.5f);
        Point p = positioner.computePosition(anchorX, anchorY,
                0,
                0,
                leftOffset,
                screenWidth,
                screenHeight);
        // An unchanged point means the layout has settled, so the global listener is removed; the
        // views are still updated on this pass.
        if(lastPosition != null){
            if(lastPosition.y == p.y && lastPosition.x == p.x){
                unregisterLayoutListener();
            }
        }
        lastPosition = p;
        Point animP = new Point((p.x - arrowWidth / 2), (p.y - marginBottom));
        updateAnimPosition(animP);

        /*placeRing*/
        int ringSize = (int) (12 *scale + 0.5f);
        Point ringP = new Point((p.x - ringSize / 2), p.y);
        updateRingPosition(ringP);
        /*placeRing End*/

        contentView.measure(0,0);
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        // The content is positioned as if the anchor were marginBottom - arrowInset higher; with
        // marginBottom 28 and arrowInset 12, that is 16 px.
        p = positioner.computePosition(anchorX,anchorY - marginBottom + arrowInset,
                contentWidth, contentHeight,
                0,
                screenWidth,
                screenHeight);
        if(p.x < 0){
            p.x = 0;
        }
        if(p.y < 0){
            p.y = 0;
        }
        // Unlike addContentView, the view's own margins are added to the point here, and its right
        // and bottom margins are left as they were.
        p.x += contentView.getLeftMargin();
        p.y += contentView.getTopMargin();
        updateContentPosition(p);
    }
	
    /**
     * Runs from the end of the line's enter animation. It adds the content with its arrows hidden,
     * plays the content's entry animation and starts any countdown.
     */
    private void placeContent(){
        contentView.measure(0,0);
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        Point p = positioner.computePosition(anchorX,anchorY - marginBottom + arrowInset,
                contentWidth, contentHeight,
                0,
                screenWidth,
                screenHeight);
        if(p.x < 0){
            p.x = 0;
        }
        if(p.y < 0){
            p.y = 0;
        }
        addContentView(p.x,p.y,contentWidth,contentHeight);
        contentView.hideAllArrows();
        contentView.setParentContainer(container);
        contentView.playInAnimation();

        restartCountdown();
    }
	
	private void updateAnimPosition(Point p) {
		// The cast relies on the view having been added to the container with
		// FrameLayout.LayoutParams by the add methods.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) animView.getLayoutParams();
		lp.topMargin = p.y;
		lp.leftMargin = p.x;
		animView.setLayoutParams(lp);
	}

	private void updateRingPosition(Point p) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ringView.getLayoutParams();
		lp.topMargin = p.y;
		lp.leftMargin = p.x;
		ringView.setLayoutParams(lp);
	}

	private void updateContentPosition(Point p) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
		lp.topMargin = p.y;
		lp.leftMargin = p.x;
		contentView.setLayoutParams(lp);
	}
	
	public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// A dismissed popup detaches this listener on its next callback.
			if(isRemoved == true){
				unregisterLayoutListener();
				return;
			}
			// Repositions only after placeContent has run and positioned has been reset to false.
			if(positioned == false && positioner != null && !isRemoved){
				placeArrow();
				animating = false;
			}
		}
	};
	
    /**
     * The layoutListening flag keeps the listener from being added to the observer twice.
     */
    private synchronized void registerLayoutListener() {
        if (anchorView != null && !layoutListening) {
            layoutListening = true;
            anchorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    private synchronized void unregisterLayoutListener() {
        layoutListening = false;
        if (null != anchorView) {
            anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
    }

    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Ignored after dismiss; otherwise restarts the global layout tracking.
            if (isRemoved == false){
                registerLayoutListener();
                // clear cache
                lastPosition = null;
            }
        }
    };
	
	@Override
	public boolean isShow() {
		return !isRemoved;
	}

	@Override
	public void dismiss() {
        // A second call returns at once, so the exit animation and the countdown can both end in
        // dismiss without repeating the teardown.
        if (isRemoved) {
            return;
        }
		if (null != anchorView) {
            anchorView.removeOnLayoutChangeListener(layoutChangeListener);
		}
        unregisterLayoutListener();
		isRemoved = true;
		if(container != null){
			container.clear();
		}
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		countDownTimer = null;
	}
	
    private void addRingView(int screenX, int screenY, int width, int height) {
        ringView = new ImageView(mContext);
        ringView.setImageResource(R.drawable.tips_guide_ring);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(screenX, screenY, 0, 0);
        container.addView(ringView, layoutParams);
    }
    
    private void addAnimView(int screenX, int screenY, int width, int height){
    	animView.setEnterAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips placing the content if the popup was dismissed while the line was
                // animating.
                if(isRemoved == true){
                    return;
                }
                contentView.setmRemoveListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        animView.animateLine(200);
                    }
                });
                placeContent();
                // Resetting positioned after placeContent lets later global layout passes move the
                // views.
                positioned  = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animView.setExitAnimatorLiener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the line's exit animation takes down the whole popup.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(screenX, screenY, 0, 0);
        container.addView(animView, layoutParams);
    }
    
    private void addContentView(int screenX, int screenY, int width, int height){
    	TipsView anchorView = contentView;
    	FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(    screenX + anchorView.getLeftMargin(),
        		screenY + anchorView.getTopMargin(),
        		anchorView.getRightMargin(),
        		anchorView.getBottomMargin()
                );
        container.addView(anchorView,layoutParams);
    }

	/**
	 * Only stores the values. They take effect when placeContent calls restartCountdown, so they
	 * must be set before the enter animation ends.
	 */
	public void setCountdown(long duration, String messageTemplate) {
		this.duration = duration;
		this.messageTemplate = messageTemplate;
	}
	
	private void restartCountdown(){
		// Any running timer is cancelled first, so at most one is active.
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		if(hasCountdown() == false){
			return;
		}
		// One extra second is added to the run. With duration 3 the timer runs 4000 ms, ticking
		// every 1000 ms and showing the whole seconds left by integer division; onFinish then
		// shows 0 and dismisses.
		countDownTimer = new CountDownTimer(1000 * (duration + 1), 1000){

			@Override
			public void onFinish() {
				setContent("0");
				dismiss();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				if(contentView != null){
					setContent("" + (millisUntilFinished / 1000));
				}
			}
			
		};
		countDownTimer.start();
	}
	
    private boolean hasCountdown(){
    	// A countdown needs both a positive duration and a non-empty template.
    	return duration > 0 && !StringUtils2.isEmpty(messageTemplate);
    }
    
    /**
     * Matches an opening brace, any text without a closing brace, and the closing brace.
     */
    public static final String highlightRegex = "\\{[^}]*\\}";
    public static CharSequence formatHighlight(String tipsText){
    	Pattern pattern = Pattern.compile(highlightRegex);
    	Matcher matcher = pattern.matcher(tipsText);
    	// Matches are pushed and then popped, so they are edited from last to first; deleting a
    	// brace only shifts text after it, which keeps earlier match indices valid.
    	Stack<Point> positionStack = new Stack<Point>();
    	while(matcher.find()){
    		Point p = new Point(matcher.start(),matcher.end());
    		positionStack.push(p);
    	}
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tipsText);
		int primaryColor = Color.parseColor("#FC9153");
		while(positionStack.size() > 0){
			Point p = positionStack.pop();
			// Example: in "Wait {5}s" the match is 5..8. Deleting index 5 removes '{', then
			// deleting index 6 removes '}', giving "Wait 5s" with the span on 5..6 covering the
			// digit.
			spannableStringBuilder.delete(p.x, p.x+1);
			spannableStringBuilder.delete(p.y-2, p.y-1);
        	spannableStringBuilder.setSpan(
        			new ForegroundColorSpan(primaryColor), p.x, p.y-2,
        			Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return spannableStringBuilder;
    }
}
