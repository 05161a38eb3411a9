// Stand-in for the DiDi navigation UI SDK's first full navigation view (not served by any registry): the second
// view (NavFullViewV2) without its touch-to-close guide and new UI.
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.util.AttributeSet;

import com.didi.nav.sdk.common.widget.fullv2.NavFullViewV2;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;

public class NavFullView extends NavFullViewV2 {
    public NavFullView(Context context, AttributeSet attrs, int defStyleAttr, SkinProvider skinProvider, float scale,
                       boolean showStatusBar) {
        super(context, attrs, defStyleAttr, skinProvider, scale, showStatusBar, false, false);
    }
}
