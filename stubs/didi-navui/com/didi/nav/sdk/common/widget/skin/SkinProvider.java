// Stand-in for the DiDi navigation UI SDK's skin provider base (not served by any registry): resolves a UI element
// key to the resource of the current skin; the fast-navigation flag switches some colours.
package com.didi.nav.sdk.common.widget.skin;

public abstract class SkinProvider {
    protected boolean isFastMode;

    public abstract int getResourceInt(String key, int id);

    public int getResourceInt(String key) {
        return getResourceInt(key, 0);
    }

    public void setisFastMode(boolean fastMode) {
        isFastMode = fastMode;
    }
}
