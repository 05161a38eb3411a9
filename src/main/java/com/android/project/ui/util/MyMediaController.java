/*
 * A MediaController whose controls stay visible once shown, because every timeout is replaced with
 * zero. The constructors only pass through to the platform class.
 */
package com.android.project.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

public class MyMediaController extends MediaController {
    @Override
    public void show(int timeout) {
        // MediaController treats 0 as no timeout, so the controls stay until hide() is called.
        super.show(0);
    }

    public MyMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public MyMediaController(Context context) {
        super(context);
    }
}
