/*
 * Runnable that, when run, builds an AdvertVideoUtil for the given MainActivity and stores it in
 * the activity's advertVideoUtil field.
 */
package com.android.project.ui.main;

import com.android.project.ui.util.AdvertVideoUtil;

public class AdvertVideoInitRunnable implements Runnable {
    public final MainActivity activity;
    public AdvertVideoInitRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override public void run() {
        activity.advertVideoUtil = new AdvertVideoUtil(activity, true);
    }
}
