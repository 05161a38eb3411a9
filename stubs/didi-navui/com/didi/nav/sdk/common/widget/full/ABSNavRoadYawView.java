// Stand-in for the DiDi navigation UI SDK's off-route card base (not served by any registry): a card asking whether
// the car left the main road, with a confirm and a cancel button; an unanswered card cancels itself when its
// countdown ends.
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;

public abstract class ABSNavRoadYawView extends SkinRelativeLayout implements INavRoadYawView {
    public interface IRoadYawBtnClickListener {
        void onClick(float confidence, boolean isOK, boolean autoCancel);
    }

    public boolean allowNewCardView;
    public TextView mRoadYawSureText;
    public TextView mRoadYawCancelText;
    private IRoadYawBtnClickListener listener;
    private final Runnable autoCancel = () -> click(false, true);
    private float confidence;

    public ABSNavRoadYawView(Context context, AttributeSet attrs, boolean allowNewCardView) {
        super(context, attrs);
        this.allowNewCardView = allowNewCardView;
        init();
    }

    public ABSNavRoadYawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public abstract int getLayoutResID();

    public void init() {
        skinProvider = DaySkinProvider.getInstance();
        inflate(getContext(), getLayoutResID(), this);
        mRoadYawSureText = findViewById(R.id.nav_roadyaw_sure_text);
        mRoadYawCancelText = findViewById(R.id.nav_roadyaw_cancel_text);
        mRoadYawSureText.setOnClickListener(v -> click(true, false));
        mRoadYawCancelText.setOnClickListener(v -> click(false, false));
    }

    public void updateTheme() {
    }

    public Drawable getDrawable(int drawableId) {
        return getResources().getDrawable(drawableId, getContext().getTheme());
    }

    private void click(boolean ok, boolean auto) {
        removeCallbacks(autoCancel);
        if (listener != null) {
            listener.onClick(confidence, ok, auto);
        }
    }

    @Override
    public void setRoadYawBtnClickListener(IRoadYawBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRoadYawWindow(double confidence, boolean isAutoReroute) {
        this.confidence = (float) confidence;
        setVisibility(View.VISIBLE);
    }

    @Override
    public void startTimeTask(long seconds) {
        removeCallbacks(autoCancel);
        postDelayed(autoCancel, seconds * 1000);
    }

    @Override
    public void setDayAndNight(boolean isDay) {
        skinProvider = isDay ? DaySkinProvider.getInstance() : NightSkinProvider.getInstance();
        updateTheme();
    }

    @Override
    public void removeAllCallbacks() {
        removeCallbacks(autoCancel);
    }
}
