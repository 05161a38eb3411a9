// Stand-in for the DiDi map SDK's preference store (absent from the repository): the SDK's start hands
// it the app context; before that (and nothing here starts the SDK) there is no store and callers get
// null, which they treat as "nothing saved".
package com.didi.hawaii.basic;

import android.content.Context;
import android.content.SharedPreferences;

public final class HWSharedPreference {
    private static SharedPreferences preferences;

    private HWSharedPreference() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("hawaii", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharePreference() {
        return preferences;
    }
}
