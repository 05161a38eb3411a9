// Stand-in for the ADSuyi ad SDK (cn.admobiletop.adsuyi, not served here): the SDK's entry point. It
// keeps the settings it is given; no ad network is ever reached, so every ad load answers "no ad".
package cn.admobiletop.adsuyi;

import android.content.Context;

import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;

public final class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    private ADSuyiInitConfig config;

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADSuyiInitConfig config) {
        this.config = config;
    }
}
