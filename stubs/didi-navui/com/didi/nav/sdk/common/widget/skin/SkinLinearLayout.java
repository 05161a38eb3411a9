// Stand-in for the DiDi navigation UI SDK's skinnable LinearLayout (not served by any registry): keeps the skin it is given
// (onSkin) and passes it on to its skinnable children (dispatchSkin).
package com.didi.nav.sdk.common.widget.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SkinLinearLayout extends LinearLayout implements Skinable {
    public SkinProvider skinProvider;

    public SkinLinearLayout(Context context) {
        super(context);
    }

    public SkinLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getColor(int colorId) {
        return getResources().getColor(colorId, getContext().getTheme());
    }

    public Drawable getDrawable(int drawableId) {
        return getResources().getDrawable(drawableId, getContext().getTheme());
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
