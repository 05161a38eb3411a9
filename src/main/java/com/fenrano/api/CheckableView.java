/*
 * A plain View that holds a checked flag with a getter and setter; both constructors call the init
 * hook, which does nothing here.
 */
package com.fenrano.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CheckableView extends View {
    public boolean checked;

    public CheckableView(Context context) {
        super(context);
        init();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only stores the flag and neither redraws nor notifies, so a subclass that draws the state
     * has to invalidate itself.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public CheckableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
    }
}
