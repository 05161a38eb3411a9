/*
 * Shows a value text and a unit text side by side in a horizontal row inflated from the
 * nav_eda_view layout. Callers push new strings through updateEDAInfo, which shows or hides each
 * text view on its own and keeps copies in edaValue and edaUnit. getEdaText reads those copies
 * back, so its result follows the most recent update and not the text still held by the views.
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

public class NavEdaView extends SkinLinearLayout {
    public static final String TAG = "NavEdaView";

    public TextView edaValueTv;
    public TextView edaUnitTv;

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public String edaValue = "";
    public String edaUnit = "";

    public NavEdaView(Context context) {
        this(context, null);
    }

    public NavEdaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavEdaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.nav_eda_view, this);
        setOrientation(HORIZONTAL);

        edaValueTv = findViewById(R.id.edaValueTv);
        edaUnitTv = findViewById(R.id.edaUnitTv);
    }

    /**
     * Joins the cached value and unit only when both are non-empty: "12" and "km" give "12km",
     * while "12" with an empty unit gives an empty string.
     */
    public String getEdaText() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(edaValue) && !TextUtils.isEmpty(edaUnit)) {
            sb.append(edaValue).append(edaUnit);
        }
        return sb.toString();
    }
    /**
     * Each half is handled on its own; a null or empty argument clears that cached string and
     * hides its text view but leaves the old text inside it.
     */
    public void updateEDAInfo(String edaValue, String edaUnit) {
        if (!TextUtils.isEmpty(edaValue)) {
            this.edaValue = edaValue;
            edaValueTv.setText(edaValue);
            edaValueTv.setVisibility(VISIBLE);
        } else {
            this.edaValue = "";
            edaValueTv.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(edaUnit)) {
            this.edaUnit = edaUnit;
            edaUnitTv.setText(edaUnit);
            edaUnitTv.setVisibility(VISIBLE);
        } else {
            this.edaUnit = "";
            edaUnitTv.setVisibility(GONE);
        }
        // A relayout is requested because a new text or visibility can change the row's width.
        requestLayout();
    }
}
