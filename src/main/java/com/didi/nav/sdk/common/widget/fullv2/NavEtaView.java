/*
 * Shows up to two value-and-unit pairs side by side in a horizontal row inflated from the
 * nav_eta_view layout. updateETAInfo treats each pair as a whole: it is cached and shown only when
 * both of its strings are non-empty, otherwise both strings are cleared and both views hidden.
 * getEtaText rebuilds a plain string from those cached fields, so it matches what the last update
 * made visible.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;

public class NavEtaView extends SkinLinearLayout {
    public static final String TAG = "NavEtaView";

    public TextView etaValue1Tv;
    public TextView etaUnit1Tv;
    public TextView etaValue2Tv;
    public TextView etaUnit2Tv;

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public String etaValue1 = "";
    public String etaUnit1 = "";
    public String etaValue2 = "";
    public String etaUnit2 = "";

    public NavEtaView(Context context) {
        this(context, null);
    }

    public NavEtaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavEtaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.nav_eta_view, this);
        setOrientation(HORIZONTAL);

        etaValue1Tv = findViewById(R.id.etaValue1Tv);
        etaUnit1Tv = findViewById(R.id.etaUnit1Tv);
        etaValue2Tv = findViewById(R.id.etaValue2Tv);
        etaUnit2Tv = findViewById(R.id.etaUnit2Tv);
    }

    /**
     * Appends each complete pair in order: "1","h","20","min" give "1h20min", and if only the
     * second pair is set the result is just "20min".
     */
    public String getEtaText() {

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(etaValue1) && !TextUtils.isEmpty(etaUnit1)) {
            sb.append(etaValue1).append(etaUnit1);
        }

        if (!TextUtils.isEmpty(etaValue2) && !TextUtils.isEmpty(etaUnit2)) {
            sb.append(etaValue2).append(etaUnit2);
        }

        return sb.toString();
    }
    /**
     * A value without its unit, or a unit without its value, counts as missing and hides the whole
     * pair, so a half-filled pair is never put on screen.
     */
    public void updateETAInfo(String etaValue1, String etaUnit1, String etaValue2, String etaUnit2) {
        if (!TextUtils.isEmpty(etaValue1) && !TextUtils.isEmpty(etaUnit1)) {
            this.etaValue1 = etaValue1;
            this.etaUnit1 = etaUnit1;
            etaValue1Tv.setText(etaValue1);
            etaUnit1Tv.setText(etaUnit1);

            etaValue1Tv.setVisibility(VISIBLE);
            etaUnit1Tv.setVisibility(VISIBLE);
        } else {
            this.etaValue1 = "";
            this.etaUnit1 = "";
            // Hiding leaves the stale text in both views; only the cached fields are reset.
            etaValue1Tv.setVisibility(GONE);
            etaUnit1Tv.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(etaValue2) && !TextUtils.isEmpty(etaUnit2)) {
            this.etaValue2 = etaValue2;
            this.etaUnit2 = etaUnit2;
            etaValue2Tv.setText(etaValue2);
            etaUnit2Tv.setText(etaUnit2);

            etaValue2Tv.setVisibility(VISIBLE);
            etaUnit2Tv.setVisibility(VISIBLE);
        } else {
            this.etaValue2 = "";
            this.etaUnit2 = "";
            etaValue2Tv.setVisibility(GONE);
            etaUnit2Tv.setVisibility(GONE);
        }
        // Asks for a new layout because changes in text and visibility alter the row's width.
        requestLayout();
    }
}
