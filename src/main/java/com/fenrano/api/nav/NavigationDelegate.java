/*
 * Installs an IDMapNavi engine into the DMapNavi singleton, which re-registers its stored
 * listeners on it.
 */
package com.fenrano.api.nav;

import android.content.Context;

import androidx.annotation.Nullable;

public class NavigationDelegate {

    public static void setDelegate(Context context, @Nullable IDMapNavi navi) {
        DMapNavi.getInstance(context).setDelegateNavi(navi);
    }
}
