// Stand-in for the DiDi Hawaii SDK's preferences (not served by any registry): the SDK's SharedPreferences file in
// the context HWContextProvider holds; none (null, "nothing saved") before the SDK has been handed a context.
package com.didi.hawaii.basic;

import android.content.Context;
import android.content.SharedPreferences;

public final class HWSharedPreference {
    private HWSharedPreference() {
    }

    public static SharedPreferences getSharePreference() {
        Context context = HWContextProvider.getContext();
        return context == null ? null : context.getSharedPreferences("hawaii_sdk", Context.MODE_PRIVATE);
    }
}
