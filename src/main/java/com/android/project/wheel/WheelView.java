/*
 * Touch events go to a GestureDetector: a drag calls doScroll directly, while a fling starts the
 * Scroller and posts animationStep on the main-thread Handler every ANIMATION_DELAY ms. Each step
 * feeds the change in the Scroller's Y into doScroll, which turns whole row heights into changes
 * of currentItem and keeps the rest in scrollingOffset. When a drag is released or an animation
 * ends with part of a row showing, justify starts a short Scroller run through the same
 * animationStep to bring scrollingOffset to zero. Change listeners hear from setCurrentItem, and
 * scroll listeners hear once at the start and once at the end of each motion.
 */
package com.android.project.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical picker wheel that shows the items of a WheelAdapter, five at a time, with the current
 * item in the middle between two lines. Dragging and flinging scroll it; when the motion ends it
 * settles on the nearest item. A cyclic wheel runs on from the last item to the first.
 */
public class WheelView extends View {

    /**
     * Sets the measured height at five rows; onDraw draws VISIBLE_ITEMS / 2 + 1 = 3 rows on each
     * side of the centre, seven in all, so rows moving in at the edges are already drawn while
     * scrolling.
     */
    public static final int VISIBLE_ITEMS = 5;
    /**
     * Length in milliseconds of the settling animation that justify starts.
     */
    public static final int SCROLL_DURATION = 400;
    /**
     * Milliseconds between animation steps; each step reposts itself after this delay.
     */
    public static final int ANIMATION_DELAY = 16;
    public static final int TEXT_SIZE_SP = 18;
    public static final int ITEM_COLOR = Color.parseColor("#999999");
    public static final int CURRENT_ITEM_COLOR = Color.parseColor("#333333");
    public static final int LINE_COLOR = Color.parseColor("#DDDDDD");

    /**
     * May be null, in which case getItemsCount reports 0 and drawing, touches and
     * getCurrentItemValue fall back to their empty cases.
     */
    public WheelAdapter adapter;
    public int currentItem;
    public boolean isCyclic;

    public TextPaint textPaint;
    public Paint linePaint;
    /**
     * Row height in pixels, fixed in init; measuring, drawing and scrolling all step by it.
     */
    public int itemHeight;

    /**
     * How far the items are moved down from their resting place, in pixels, while scrolling.
     */
    public int scrollingOffset;
    /**
     * True from startScrolling to finishScrolling; onDown reads it to stop an animation that is
     * still running.
     */
    public boolean isScrollingPerformed;
    /**
     * Last Scroller Y seen by animationStep; reset to 0 before each fling or settle because both
     * start the Scroller at 0.
     */
    public int lastScrollY;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    /**
     * Bound to the main looper, so animation steps run on the UI thread, where drawing state may
     * be changed.
     */
    public Handler animationHandler = new Handler(Looper.getMainLooper());

    public List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    public List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        // Each row is twice the text height; the text size stands in where no font metrics
        // are available.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Example: ascent -17 and descent 4 give 21 * 2 = 42, which beats a 20 px text size
        // doubled to 40, so rows are 42 px high.
        itemHeight = (int) Math.max((fm.descent - fm.ascent) * 2, textPaint.getTextSize() * 2);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press off, holding a finger still does not break off the scroll gesture.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Keeps the current index inside the new adapter; for example, index 7 with a five-item
        // adapter becomes 4, and an empty adapter gives 0.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        scrollingOffset = 0;
        // Width depends on the item texts, so the view is measured again, not only redrawn.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Used for the settling and fling animations.
     */
    public void setInterpolator(Interpolator interpolator) {
        // The Scroller's interpolator is fixed when it is built, so the running animation is
        // stopped and a new Scroller takes its place.
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index out of range wraps on a cyclic wheel and is ignored on another.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Java's % keeps the sign of the dividend, so count is added before the second %; with
            // 10 items, -1 becomes 9 and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        // Listeners hear only of real changes; scrollingOffset is left alone, which lets doScroll
        // change items in the middle of a scroll.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    /**
     * The adapter's text of the current item; null without items.
     */
    public String getCurrentItemValue() {
        if (getItemsCount() == 0) {
            return null;
        }
        return adapter.getItem(currentItem);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * The item index i steps away from the current one, wrapped on a cyclic wheel; -1 when
     * there is none.
     */
    public int getItemIndex(int i) {
        int count = getItemsCount();
        int index = currentItem + i;
        if (count == 0) {
            return -1;
        }
        if (isCyclic) {
            // Example with 10 items and current item 0: i = -2 gives 8 on a cyclic wheel, and -1
            // on one that is not cyclic.
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest item text, or the width of "0" times the adapter's maximum length if
        // that is larger. Every item is measured on each pass.
        float maxWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                maxWidth = Math.max(maxWidth, textPaint.measureText(item));
            }
        }
        if (adapter != null) {
            maxWidth = Math.max(maxWidth, textPaint.measureText("0") * adapter.getMaximumLength());
        }
        // Half a row height is added as side margin; resolveSize then fits both sizes to the
        // parent's limits.
        int width = (int) Math.ceil(maxWidth) + itemHeight / 2 + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;
        // The two lines sit half a row above and below the centre and mark the selected band; they
        // are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (getItemsCount() == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the text is centred on y; ascent -16 and descent 4 give an offset
        // of 6.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = getItemIndex(i);
            if (index < 0) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // The row whose centre lies within half a row of the middle is drawn as current. With
            // 40 px rows and scrollingOffset 25, row -1 sits 15 px above the centre and is
            // highlighted, while row 0, 25 px below, is not.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? CURRENT_ITEM_COLOR : ITEM_COLOR);
            canvas.drawText(text, centerX, y + textOffset, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return true;
        }
        // Settles only on release or cancel when the detector did not handle the event; after a
        // fling it returns true and the fling animation does its own settling.
        if (!gestureDetector.onTouchEvent(event) && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A finger that lands on a moving wheel stops it where it is.
            if (isScrollingPerformed) {
                scroller.forceFinished(true);
                clearMessages();
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is the old Y minus the new Y, so negating it moves the items the same way
            // as the finger.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            int maxY = 0x7FFFFFFF;
            // The Scroller runs from 0 with velocity -velocityY. A downward fling makes currY
            // fall, so animationStep's lastScrollY - currY is positive and moves the items down.
            // The ±Integer.MAX_VALUE bounds leave deceleration alone to end the fling.
            scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -maxY, maxY);
            startScrolling();
            scheduleAnimation();
            return true;
        }
    };

    /**
     * Moves the items down by delta pixels (up when negative), changing the current item each
     * time a whole item height is passed. A non-cyclic wheel stops at its first and last item.
     */
    public void doScroll(int delta) {
        scrollingOffset += delta;
        // Division truncates toward zero: with 40 px rows, an offset of 95 gives 2 rows and -50
        // gives -1.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemsCount = getItemsCount();
        if (isCyclic && itemsCount > 0) {
            pos = ((pos % itemsCount) + itemsCount) % itemsCount;
        } else if (pos < 0) {
            // Example, not cyclic: current 1, offset 95 gives pos -1. count becomes 1 and pos 0,
            // so 55 px are left, and the end check below sets that to 0.
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            // Chosen so that currentItem - count is exactly the last index.
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        // Keeps only the part of the offset smaller than a row. Example: current 5, offset 95, 40
        // px rows: the item becomes 3 and the offset 15.
        scrollingOffset = offset - count * itemHeight;
        if (!isCyclic) {
            // Nothing lies beyond the ends, so the items may not move past them.
            if (currentItem == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
            } else if (currentItem == itemsCount - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
            }
        }
        invalidate();
    }

    public void startScrolling() {
        // onScroll calls this on every move, so listeners hear it only once per motion.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    public void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        // Redraws even when nothing was scrolling, so a zeroed offset is shown.
        invalidate();
    }

    /**
     * Settles on the nearest item: back to the current one, or on to the next when more than
     * half of it is already showing.
     */
    public void justify() {
        lastScrollY = 0;
        int offset = scrollingOffset;
        // Example with 40 px rows: an offset of 25 becomes -15, and the wheel moves on by a row;
        // an offset of 10 stays and the wheel moves back.
        if (offset > itemHeight / 2) {
            offset -= itemHeight;
        } else if (offset < -itemHeight / 2) {
            offset += itemHeight;
        }
        if (Math.abs(offset) > 1) {
            // The Scroller's Y runs from 0 to offset, and animationStep applies minus each change,
            // so the total move is -offset. For an offset of 25 that move is +15, which reaches 40
            // and makes the item above current with an offset of 0.
            scroller.startScroll(0, 0, 0, offset, SCROLL_DURATION);
            scheduleAnimation();
        } else {
            // Within a pixel it snaps with no animation.
            scrollingOffset = 0;
            finishScrolling();
        }
    }

    public void clearMessages() {
        // Removes any pending step, so at most one chain of steps is queued.
        animationHandler.removeCallbacks(animationStep);
    }

    public void scheduleAnimation() {
        clearMessages();
        animationHandler.postDelayed(animationStep, ANIMATION_DELAY);
    }

    public Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            // Advances the Scroller to the present time; false once its run is over.
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Minus the change in Scroller Y, so a fling or settle moves the items as onFling and
            // justify expect.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // A fling that runs into the end of a non-cyclic wheel stops there.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.forceFinished(true);
                more = false;
            }
            if (more) {
                animationHandler.postDelayed(this, ANIMATION_DELAY);
            } else if (scrollingOffset != 0 && Math.abs(scrollingOffset) > 1) {
                justify();
            } else {
                scrollingOffset = 0;
                finishScrolling();
            }
        }
    };
}
