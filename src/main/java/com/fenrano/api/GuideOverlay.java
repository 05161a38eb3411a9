/*
 * Full-window guide overlay that dims the activity and clears a rounded-rectangle hole over a
 * target view, with an optional showView placed below the status bar. Callers configure it through
 * setters, setTarget or showAt, then call showOn. showOn applies the one-time check, then after
 * the delay adds the overlay to the decor view and fades it in. A layout listener on the target
 * then computes center and radius, redraws, and rebuilds the children. onDraw paints an offscreen
 * mask bitmap that cancel later recycles. The target must be set before showOn's delayed step
 * runs.
 */
package com.fenrano.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.didi.sdk.base.privatelib.R;

public class GuideOverlay extends RelativeLayout {
    public int titleColor;
    public int descriptionColor;
    public int circleColor;
    public int backgroundColor;
    public String title;
    public String description;
    public String buttonText;
    public int statusBarHeight = 0;
    public int radius = 0;
    /**
     * When true, showOn shows the overlay only once per oneTimeId, as recorded by oneTimeStore.
     */
    public boolean displayOneTime;
    public int oneTimeId = 0;
    public int delay = 0 ;
    public TipsStore oneTimeStore;
    /**
     * Canvas over bitmap; onDraw paints the dim color and the hole into it before copying it to
     * the screen.
     */
    public Canvas maskCanvas;
    public Bitmap bitmap;
    public Paint paint;
    public int viewHeight;
    public int viewWidth;
    public Point center;
    /**
     * Offset passed to showAt, added to the target's window position on every layout pass.
     */
    private Point targetOffset;
    /**
     * Chooses between the two center rules in showOn's layout listener: an explicit showAt offset
     * or the target's own middle.
     */
    public boolean targetSet;
    public Paint bitmapPaint;
    /**
     * Set once the target has a non-zero size; after that the layout listener removes itself.
     */
    public boolean laidOut;
    /**
     * Corner radius, in pixels, of the hole drawn over the target.
     */
    public int round = 10;
    public View targetView;

    // the view which need to show
    public View showView;

    // Mask hole painting properties
    public Paint holePaint;
    public PorterDuffXfermode clearMode;

    public Paint borderPaint;
    private void init() {
                setVisibility(GONE);
                setBackgroundColor(Color.TRANSPARENT);
                // A click listener makes the overlay clickable, so taps are consumed here instead
                // of reaching the views underneath.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
                oneTimeStore = new TipsStore(getContext());

                paint = new Paint();
                bitmapPaint = new Paint();
                borderPaint = new Paint();
                holePaint = new Paint();
                clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    }
    public GuideOverlay(Context context) {
        super(context);
        init();
    }

    public GuideOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Uses parent-relative left and top, unlike the window coordinates that showOn's listener
     * uses.
     */
    public static Point getViewCenter(View view) {
        Point center = new Point();
        center.x = view.getLeft() + view.getWidth()/2;
        center.y = view.getTop() + view.getHeight()/2;
        return center;
    }

    public boolean isDisplayOneTime() {
        return displayOneTime;
    }

    /**
     * Requires an Activity context. It detaches from that activity's decor view and frees the mask
     * bitmap.
     */
    public void cancel() {
        ((ViewGroup) (((Activity)(getContext())).getWindow().getDecorView())).removeView(this);
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

    }

    public int getBackground_color() {
        return backgroundColor;
    }

    public String getButtonText() {
        // Null and empty text both fall back to the default label.
        if (buttonText==null || buttonText.equals("")) return "Got it";
        return buttonText;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getDelay() {
        return delay;
    }

    public String getDescription() {
        return description;
    }

    public int getDescription_color() {
        return descriptionColor;
    }

    public int getDisplayOneTimeID() {
        return oneTimeId;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_color() {
        return titleColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Initialize the canvas used to create the mask bitmap, we'll create the bitmap by drawing into
        // this canvas!
        if (null == bitmap) {

            // Created once, at the size of the first canvas drawn; later size changes do not
            // resize it.
            bitmap = Bitmap.createBitmap(canvas.getWidth(),canvas.getHeight(),Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(bitmap);
        }

        // First clear the previous mask, then paint the canvas with the color of the mask, we'll use a dimmed color
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // A color of 0 counts as unset and falls back to a translucent black dim.
        if (backgroundColor!=0)
             maskCanvas.drawColor(backgroundColor);
        else
             maskCanvas.drawColor(Color.parseColor("#40000000"));

        // This rectangle will be same size as the canvas.
        paint.setColor(Color.parseColor("#00000000"));
        maskCanvas.drawRect(0, 0, maskCanvas.getWidth(), maskCanvas.getHeight(), paint);


        // Setup the hole paint, this will be used to "punch" the hole into the mask to expose the target view
        holePaint.setColor(getResources().getColor( android.R.color.transparent ) );
        // The CLEAR mode wipes pixels to full transparency instead of painting over them, which
        // opens the hole in the mask.
        holePaint.setXfermode(clearMode);

        // Must run after the dim fill so the hole cuts through it.
        drawTargetHighlight();

        // Draw the bitmap containing our mask (with hole in it) onto the overlay.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    /**
     * Draws the hole from the target's window bounds rather than from center or radius. Because
     * the overlay sits in the decor view, window coordinates line up with the mask.
     */
    private void drawTargetHighlight() {
        if (targetView == null) {
            return;
        }
        int xy[] = new int[2];
        targetView.getLocationInWindow(xy);
        RectF rect = new RectF(xy[0], xy[1],
                xy[0]+targetView.getWidth(), xy[1]+targetView.getHeight());
        maskCanvas.drawRoundRect(rect, round, round, holePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }


    public void setBackground_color(int background_color) {
        this.backgroundColor = background_color;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_color(int description_color) {
        this.descriptionColor = description_color;
    }

    public void setDisplayOneTime(boolean displayOneTime) {
        this.displayOneTime = displayOneTime;
    }

    public void setDisplayOneTimeID(int id) {
        oneTimeId = id;
    }

    public void setShowView(View view) {
        showView = view;
    }

    public void setTarget(final View targetView) {
        this.targetView = targetView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_color(int title_color) {
        this.titleColor = title_color;
    }

    /**
     * The x and y become an offset from the target's window position. Example: a target at (100,
     * 200) with showAt(view, 10, 20, r) centers at (110, 220), and the radius stays r.
     */
    public void showAt(final View view, int x, int y, int r) {
        targetSet = true;
        targetView = view;
        this.center = new Point(x, y);
        targetOffset = new Point(x, y);
        radius = r;
    }

    /**
     * Rebuilds the children on each call: everything is removed, then showView is re-added at full
     * width with a top margin of the status bar height.
     */
    private void layoutShowView() {
        initStatusBarHeight(getContext());
        removeAllViews();
        RelativeLayout.LayoutParams tParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tParams.topMargin = statusBarHeight;
        if (showView != null) {
            showView.setLayoutParams(tParams);
            addView(showView);
        }
    }

    /**
     * These static accessors read and write the overlay's fields; the layout listener inside
     * showOn calls them.
     */
    public static Point getCenter(GuideOverlay overlay) {
        return overlay.center;
    }
    public static boolean isTargetSet(GuideOverlay overlay) {
        return overlay.targetSet;
    }
    public static int setRadius(GuideOverlay overlay, int r) {
        overlay.radius = r;
        return overlay.radius;
    }
    public static View getTarget(GuideOverlay overlay) {
        return overlay.targetView;
    }

    public static Point setCenter(GuideOverlay overlay, Point center) {
        overlay.center = center;
        return overlay.center;
    }
    public static void relayoutShowView(GuideOverlay overlay) {
        overlay.layoutShowView();
    }

    /**
     * Must run on a thread with a Looper, because it creates a Handler there.
     */
    public void showOn(final Activity activity) {
        // Already shown once: the overlay detaches from the activity behind its own context and
        // never appears.
        if (isDisplayOneTime() && oneTimeStore.isTipShown(getDisplayOneTimeID())) {
            setVisibility(GONE);
            ((ViewGroup) (((Activity)(getContext())).getWindow().getDecorView())).removeView(this);
            return;
        } else if (isDisplayOneTime()) {
            // Marked before the delay elapses, so the tip counts as shown even if the delayed step
            // never runs.
            oneTimeStore.markTipShown(getDisplayOneTimeID());
        }
        Handler mHandler = new Handler();
        // Delays by getDelay() milliseconds; the target is read only when this runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) (activity.getWindow().getDecorView())).addView(GuideOverlay.this);
                setVisibility(VISIBLE);

                Animation fadeInAnimation = AnimationUtils.loadAnimation( getContext() , R.anim.fade_in);
                startAnimation(fadeInAnimation);

                // Register an observer to get the view's size changes
                getTarget(GuideOverlay.this).getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Stops listening once sizing is done or after the overlay has been
                        // removed from the window.
                        if (laidOut || getParent() == null) {
                            getTarget(GuideOverlay.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }

                        // Before the target has a size, each layout pass recomputes. The pass that
                        // first sees a size removes the listener but still finishes below.
                        if (getTarget(GuideOverlay.this).getHeight() > 0 && getTarget(GuideOverlay.this).getWidth() > 0 ) {
                            laidOut = true;           // The target view may have height 0 before we observe here
                            getTarget(GuideOverlay.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        // calculate the center of the target view
                        if (!isTargetSet(GuideOverlay.this)) {
                            int xy[] = new int[2];
                            getTarget(GuideOverlay.this).getLocationInWindow(xy);
                            // Example: a target at window (40, 300) measuring 80 x 60 gives center
                            // (80, 330) and radius 40.
                            Point center = new Point(xy[0] + getTarget(GuideOverlay.this).getWidth() / 2, xy[1] + getTarget(GuideOverlay.this).getHeight() / 2);
                            setCenter(GuideOverlay.this, center);

                            int r = getTarget(GuideOverlay.this).getWidth()/2;
                            setRadius(GuideOverlay.this, r );
                        } else {
                            int xy[] = new int[2];
                            getTarget(GuideOverlay.this).getLocationInWindow(xy);
                            Point center = new Point(xy[0] + targetOffset.x, xy[1] + targetOffset.y);
                            setCenter(GuideOverlay.this, center);
                        }
                        // Redraws the mask so the hole follows the target's current position.
                        invalidate();

                        relayoutShowView(GuideOverlay.this);
                    }
                });
            }
        }
        , getDelay());
    }

    /**
     * Sets statusBarHeight, which becomes showView's top margin. It uses the platform dimen from
     * API 30 (R) up and a reflective lookup below it.
     */
    private void initStatusBarHeight(Context context) {
        // Before R
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            initStatusBarHeightLegacy(context);
        } else {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // An identifier of 0 means the dimen was not found, so the previous height, 0 by
            // default, is kept.
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
    }

    private void initStatusBarHeightLegacy(Context context) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // Reads the id from the platform's internal dimen class; any failure is printed and
            // leaves statusBarHeight unchanged.
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
