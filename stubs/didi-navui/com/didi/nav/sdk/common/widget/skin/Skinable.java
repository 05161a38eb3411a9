// Stand-in for the DiDi navigation UI SDK's skinnable view interface (not served by any registry).
package com.didi.nav.sdk.common.widget.skin;

public interface Skinable {
    void dispatchSkin(SkinProvider provider);
}
