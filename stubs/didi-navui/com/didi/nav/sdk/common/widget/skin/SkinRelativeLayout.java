// Stand-in for the DiDi navigation UI SDK's skinnable RelativeLayout (not served by any registry): keeps the skin it is given
// (onSkin) and passes it on to its skinnable children (dispatchSkin).
package com.didi.nav.sdk.common.widget.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SkinRelativeLayout extends RelativeLayout implements Skinable {
    public SkinProvider skinProvider;

    public SkinRelativeLayout(Context context) {
        super(context);
    }

    public SkinRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onSkin(SkinProvider provider) {
        skinProvider = provider;
    }

    @Override
    public void dispatchSkin(SkinProvider provider) {
        onSkin(provider);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Skinable) {
                ((Skinable) child).dispatchSkin(provider);
            }
        }
    }
}
