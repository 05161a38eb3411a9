/*
 * A retry panel with bold text whose tail is recolored. The whole panel swallows taps, and only
 * the text forwards a tap to the caller's listener, after a fast-click check. resetRetryText
 * replaces the text and recolors from a chosen index. onDestroy removes both click handlers.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.UtilsFunction;

public class NavDataRetryWidgetV2 extends RelativeLayout {

    public TextView navRetryText;

    public NavDataRetryWidgetV2(Context context) {
        this(context, null);
    }

    public NavDataRetryWidgetV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavDataRetryWidgetV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.nav_data_retry_view_v2, this);

        navRetryText = findViewById(R.id.navDataRetryText);

        TextPaint tp = navRetryText.getPaint();
        tp.setFakeBoldText(true);

        SpannableStringBuilder builder = new SpannableStringBuilder(navRetryText.getText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.nav_retry_text_color));// 需要修改的颜色
        // Colors the layout text from index 8 to its end. For example, a 12-character text gets
        // characters 8 through 11 colored. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // uncolored.
        builder.setSpan(foregroundColorSpan, 8, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        navRetryText.setText(builder);

        // The empty handler makes the panel clickable, so taps stop here instead of reaching views
        // below.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止继续点击下面地图交互
            }
        });
    }

    public void setNavRetryTextSize(int textSizeRes) {
        navRetryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeRes);
    }

    /**
     * Each call replaces the text's previous handler. A null listener still installs the filter
     * but does nothing on tap.
     */
    public void initRetryClickListener(final View.OnClickListener onClickListener) {
        navRetryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that the fast-click check rejects are dropped before the caller's listener
                // sees them.
                if (UtilsFunction.isFastClickFor2Second()) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * startIndex must lie between 0 and the text length, or setSpan throws. For example,
     * ("abcdef", 4) colors "ef".
     */
    public void resetRetryText(String text, int startIndex) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.nav_retry_text_color));// 需要修改的颜色
        builder.setSpan(foregroundColorSpan, startIndex, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        navRetryText.setText(builder);
    }

    /**
     * The panel's own handler is removed too, so after this taps are no longer swallowed.
     */
    public void onDestroy() {
        navRetryText.setOnClickListener(null);
        setOnClickListener(null);
    }
}
