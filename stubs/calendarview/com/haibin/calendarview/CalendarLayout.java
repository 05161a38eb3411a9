// Stand-in for haibin CalendarView 3.x (not served here): a vertical LinearLayout holding a
// CalendarView and the content under it. A swipe up over the calendar collapses it to the selected
// day's week, a swipe down (or expand()) shows the whole month again.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private final int mTouchSlop;
    private boolean mExpand = true;
    private CalendarView mCalendarView;
    private float mDownY;
    private boolean mDownOnCalendar, mSwiping;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) mCalendarView = (CalendarView) child;
        }
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void expand() {
        setExpand(true);
    }

    private void setExpand(boolean expand) {
        mExpand = expand;
        if (mCalendarView != null) mCalendarView.setWeekMode(!expand);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mDownOnCalendar = mCalendarView != null && mDownY < mCalendarView.getBottom();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDownOnCalendar) {
            float dy = event.getY() - mDownY;
            if (dy < -mTouchSlop && mExpand || dy > mTouchSlop && !mExpand) {
                setExpand(dy > 0);
                mDownOnCalendar = false;
                mSwiping = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Takes the rest of a swipe that collapsed or expanded the calendar.
        boolean swiping = mSwiping;
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mSwiping = false;
        }
        return swiping;
    }
}
