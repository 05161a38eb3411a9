/*
 * Shows an image next to a numeric count, laid out horizontally from the nav_light_count_view
 * layout; after construction only the count text changes, through updateLightCountInfo.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;

public class NavLightCountView extends SkinLinearLayout {
    public static final String TAG = "NavLightCountView";

    public ImageView lightsImage;
    public TextView lightsCntTv;

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public NavLightCountView(Context context) {
        this(context, null);
    }

    public NavLightCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavLightCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.nav_light_count_view, this);
        setOrientation(HORIZONTAL);

        lightsImage = findViewById(R.id.lightsImgView);
        lightsCntTv = findViewById(R.id.lightsCountTv);
    }

    /**
     * Writes the integer as plain decimal text with no range check, so 0 shows "0" and 12 shows
     * "12"; the image is left untouched, and a relayout is requested because the text width can
     * change.
     */
    public void updateLightCountInfo(int lightsCnt) {
        lightsCntTv.setText(String.valueOf(lightsCnt));
        requestLayout();
    }

}
