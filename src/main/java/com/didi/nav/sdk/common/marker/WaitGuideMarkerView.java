/*
 * A FrameLayout marker that inflates the wait_guide_marker_view layout into itself when it is
 * built. Later, setDirectionInfo fills that layout's background, direction image and description
 * text.
 */
package com.didi.nav.sdk.common.marker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;

public class WaitGuideMarkerView extends FrameLayout {

    public WaitGuideMarkerView(@NonNull final Context context) {
        this(context, null);
    }

    public WaitGuideMarkerView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public WaitGuideMarkerView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr
    ) {
        // Each constructor passes 0 for any missing style value, so all of them reach the
        // four-argument one. That constructor calls initView, so the child views exist before
        // setDirectionInfo can be used.
        this(context, attrs, defStyleAttr, 0);
    }

    public WaitGuideMarkerView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        // The four-argument FrameLayout constructor needs API level 21 or higher.
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated views as children of this marker.
        inflate(getContext(), R.layout.wait_guide_marker_view, this);
    }
    public void setDirectionInfo(@DrawableRes int bgResId, @DrawableRes int directionIcon, String desc){
        // Looks up each child by id on every call, so the layout must contain wait_guide_root, an
        // ImageView wait_guide_direction_image and a TextView wait_guide_direction_desc. Otherwise
        // the lookup or the cast fails.
        findViewById(R.id.wait_guide_root).setBackgroundResource(bgResId);
        ((ImageView) findViewById(R.id.wait_guide_direction_image)).setImageResource(directionIcon);
        ((TextView) findViewById(R.id.wait_guide_direction_desc)).setText(desc);
    }
}
