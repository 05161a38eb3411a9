/*
 * Pairs a traffic event with its bar icon resource id and its fraction along the bar, as built by
 * getTrafficIconPosScale, and keeps the ImageView later set through setImageView.
 */
package com.didi.nav.sdk.common.widget.roadcondition;

import android.widget.ImageView;

import com.fenrano.api.TrafficEventInfo2;

/**
 * 实时路况交通事件图标在路况条上的位置比例和图标资源id
 */
public class WithTrafficIcon {
    /**
     * 图标的id
     */
    public int resID;
    /**
     * 图标在路况条上的位置比例
     */
    public float positionScale;
    public TrafficEventInfo2 trafficIcon;

    public WithTrafficIcon(int resID, float positionScale, TrafficEventInfo2 trafficIcon) {
        this.resID = resID;
        this.positionScale = positionScale;
        this.trafficIcon = trafficIcon;
    }

    public ImageView view;

    public void setImageView(ImageView imageView) {
        view = imageView;
    }
}
