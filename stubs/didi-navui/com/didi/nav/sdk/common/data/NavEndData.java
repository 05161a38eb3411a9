// Stand-in for the DiDi navigation UI SDK's end-of-navigation card data (not served by any registry): the picture
// the card shows.
package com.didi.nav.sdk.common.data;

import android.graphics.drawable.Drawable;

public class NavEndData {
    private final Drawable drawable;

    public NavEndData(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
