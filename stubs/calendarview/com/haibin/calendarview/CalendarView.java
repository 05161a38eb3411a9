// Stand-in for haibin CalendarView 3.x (not served here): a month grid (weeks start on Sunday) that
// marks today, the selected day and the scheme dates. A tap selects a day, a horizontal swipe pages
// months; showYearSelectLayout shows the twelve months of a year (a swipe pages years, a tap opens
// that month). A collapsed CalendarLayout shows only the selected day's week.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the weekday header and a six-row month grid in one View; in week mode it draws only the
 * row holding the selected day. On release, a drag longer than a quarter of the width that is more
 * horizontal than vertical pages the month or year, and any other release counts as a tap.
 * Selection only accepts years 1971 to 2055, and other days go to onCalendarOutOfRange.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFF0D9CEE;

    private final Calendar mCurrent;
    private Calendar mSelected;
    private int mYear, mMonth;
    private boolean mYearMode, mWeekMode;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnYearChangeListener mYearChangeListener;
    private OnCalendarSelectListener mCalendarSelectListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mDownX, mDownY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * mDensity);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrent = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mCurrent;
        mYear = mCurrent.getYear();
        mMonth = mCurrent.getMonth();
    }

    public int getCurYear() {
        return mCurrent.getYear();
    }

    public int getCurMonth() {
        return mCurrent.getMonth();
    }

    public int getCurDay() {
        return mCurrent.getDay();
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    /** Marks the days of the map (keyed by Calendar.toString()) in their scheme colours. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemes = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    /** Shows the twelve months of the given year. */
    public void showYearSelectLayout(int year) {
        mYearMode = true;
        mYear = year;
        invalidate();
    }

    /** Called by CalendarLayout: true shows only the week of the selected day. */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) ((32 + rows() * 48) * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = 32 * mDensity, cellHeight = (getHeight() - top) / rows(), textOffset = mPaint.getTextSize() / 3;
        mPaint.setColor(Color.GRAY);
        if (mYearMode) {
            canvas.drawText(String.valueOf(mYear), getWidth() / 2f, top / 2 + textOffset, mPaint);
            for (int m = 1; m <= 12; m++) {
                mPaint.setColor(mYear == mCurrent.getYear() && m == mCurrent.getMonth() ? ACCENT : Color.DKGRAY);
                float cx = ((m - 1) % 3 + 0.5f) * getWidth() / 3, cy = top + ((m - 1) / 3 + 0.5f) * (getHeight() - top) / 4;
                canvas.drawText(m + "月", cx, cy + textOffset, mPaint);
            }
            return;
        }
        float cellWidth = getWidth() / 7f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], (i + 0.5f) * cellWidth, top / 2 + textOffset, mPaint);
        }
        int first = firstWeekday(), days = daysInMonth();
        for (int d = 1; d <= days; d++) {
            Calendar calendar = day(mYear, mMonth, d);
            float cx = ((first + d - 1) % 7 + 0.5f) * cellWidth, cy = top + ((first + d - 1) / 7 - shownRow() + 0.5f) * cellHeight;
            boolean selected = calendar.toString().equals(mSelected.toString());
            if (selected) {
                mPaint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2.5f, mPaint);
            }
            Calendar scheme = mSchemes.get(calendar.toString());
            if (scheme != null) {
                mPaint.setColor(scheme.schemeColor);
                canvas.drawCircle(cx, cy + cellHeight / 3, 2.5f * mDensity, mPaint);
            }
            boolean today = calendar.toString().equals(mCurrent.toString());
            mPaint.setColor(selected ? Color.WHITE : today ? ACCENT : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX, dy = event.getY() - mDownY;
            if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
                page(dx < 0 ? 1 : -1);
            } else {
                tap(event.getX(), event.getY());
            }
        }
        return true;
    }

    private void page(int step) {
        if (mYearMode) {
            mYear += step;
            notifyYearChange();
            invalidate();
            return;
        }
        int year = mYear;
        mMonth += step;
        if (mMonth < 1 || mMonth > 12) {
            mYear += mMonth < 1 ? -1 : 1;
            mMonth = mMonth < 1 ? 12 : 1;
        }
        if (year != mYear) notifyYearChange();
        selectMonthDefault();
    }

    private void tap(float x, float y) {
        float top = 32 * mDensity;
        if (y < top) return;
        if (mYearMode) {
            mYearMode = false;
            mMonth = 1 + (int) (x * 3 / getWidth()) + 3 * Math.min(3, (int) ((y - top) * 4 / (getHeight() - top)));
            selectMonthDefault();
            return;
        }
        int cell = (int) (x * 7 / getWidth()) + 7 * ((int) ((y - top) * rows() / (getHeight() - top)) + shownRow());
        int d = cell - firstWeekday() + 1;
        if (d >= 1 && d <= daysInMonth()) {
            select(day(mYear, mMonth, d), true);
        }
    }

    /** Selects today in the current month, else the first day of the shown month. */
    private void selectMonthDefault() {
        boolean currentMonth = mYear == mCurrent.getYear() && mMonth == mCurrent.getMonth();
        select(currentMonth ? mCurrent : day(mYear, mMonth, 1), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        if (calendar.getYear() < 1971 || calendar.getYear() > 2055) {
            if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        mSelected = calendar;
        invalidate();
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(calendar, isClick);
    }

    private void notifyYearChange() {
        if (mYearChangeListener != null) mYearChangeListener.onYearChange(mYear);
    }

    private int rows() {
        return mWeekMode && !mYearMode ? 1 : 6;
    }

    /** The first grid row drawn: in week mode the row of the selected day, if it is in the shown month. */
    private int shownRow() {
        boolean shown = mSelected.getYear() == mYear && mSelected.getMonth() == mMonth;
        return mWeekMode && shown ? (firstWeekday() + mSelected.getDay() - 1) / 7 : 0;
    }

    /** 0 (Sunday) to 6: the column of the shown month's first day. */
    private int firstWeekday() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        return calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
