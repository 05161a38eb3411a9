// Stand-in for AutoVerticalTextview (com.paradoxie.autoscrolltextview, not served here): a
// TextSwitcher that shows its texts one after another, each for the still time, scrolling up to
// the next one.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<String> mTexts = new ArrayList<>();
    private int mIndex;
    private long mStillTime = 3000;
    private float mTextSize = 14;
    private int mPadding, mTextColor = 0xFF000000;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mTexts.isEmpty()) {
                mIndex = (mIndex + 1) % mTexts.size();
                setText(mTexts.get(mIndex));
            }
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            view.setMaxLines(1);
            return view;
        });
        styleChildren();
        setAnimTime(300);
    }

    public void setTextList(ArrayList<String> texts) {
        mTexts.clear();
        mTexts.addAll(texts);
        mIndex = 0;
        setCurrentText(mTexts.isEmpty() ? "" : mTexts.get(0));
    }

    /** Text size in sp, padding in px and text colour of both text views. */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        styleChildren();
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /** Duration of the scroll from one text to the next. */
    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        in.setDuration(animDuration);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        mHandler.removeCallbacks(mNext);
        mHandler.postDelayed(mNext, mStillTime);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mNext);
    }

    private void styleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            view.setPadding(mPadding, mPadding, mPadding, mPadding);
            view.setTextColor(mTextColor);
        }
    }
}
