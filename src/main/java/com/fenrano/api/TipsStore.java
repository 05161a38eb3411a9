/*
 * Records which tips have been shown, as boolean flags in the private preferences file "showtips".
 * isTipShown returns false until markTipShown has saved the flag.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;

public class TipsStore {

    public Context context;

    public TipsStore(Context mContext) {
        this.context = mContext;
    }

    public boolean isTipShown(int id) {
        SharedPreferences prefs = this.context.getSharedPreferences("showtips", Context.MODE_PRIVATE);
        // Id 7 maps to the key "id7".
        return prefs.getBoolean("id" + id, false);
    }

    public void markTipShown(int id) {
        SharedPreferences prefs = this.context.getSharedPreferences("showtips", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("id" + id, true).apply();
    }
}
