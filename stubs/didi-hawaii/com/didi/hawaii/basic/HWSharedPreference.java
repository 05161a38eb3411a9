// Stand-in for the DiDi Hawaii SDK's preferences (not served by any registry): the SDK's SharedPreferences file in
// the context HWContextProvider holds.
package com.didi.hawaii.basic;

import android.content.Context;
import android.content.SharedPreferences;

public final class HWSharedPreference {
    private HWSharedPreference() {
    }

    public static SharedPreferences getSharePreference() {
        return HWContextProvider.getContext().getSharedPreferences("hawaii_sdk", Context.MODE_PRIVATE);
    }
}
