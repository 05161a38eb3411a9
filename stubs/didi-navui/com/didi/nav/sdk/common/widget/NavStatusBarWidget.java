// Stand-in for the DiDi navigation UI SDK's status bar widget (not served by any registry): shows the time, and
// whether voice is on, in a line of text.
package com.didi.nav.sdk.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NavStatusBarWidget extends TextView {
    private boolean voiceOpen = true;
    private boolean gpsIconShow = true;
    private boolean alwaysNight;

    public NavStatusBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTime();
    }

    public void updateTime() {
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        setText(voiceOpen ? time : time + " 静音");
    }

    public void setNavVoiceOpen(boolean open) {
        voiceOpen = open;
        updateTime();
    }

    public void setGpsIconShow(boolean show) {
        gpsIconShow = show;
    }

    public void setAlwaysNight(boolean night) {
        alwaysNight = night;
    }

    public void onDestroy() {
    }
}
